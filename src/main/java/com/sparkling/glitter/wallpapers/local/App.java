/*
 * Opens the local database when the application starts and wraps it in the DaoSession exposed as
 * daoSession. The helper is at schema version 1.
 */
package com.sparkling.glitter.wallpapers.local;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sparkling.glitter.wallpapers.model.AppConfigDao;
import com.sparkling.glitter.wallpapers.model.DaoSession;

import org.greenrobot.greendao.database.Database;

public class App extends Application {
    public DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // getWritableDatabase opens or creates the file and calls onCreate only when the database
        // is new.
        SQLiteDatabase db = new SQLiteOpenHelper(this, "wallpapers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Creates APP_CONFIG in the new database.
                AppConfigDao.createTable(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        daoSession = new DaoSession(new Database(db));
    }
}
