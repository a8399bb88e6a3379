/*
 * Maps the APP_CONFIG table, which has only an integer _id primary key, to AppConfig objects.
 */
package com.sparkling.glitter.wallpapers.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

/** DAO for the APP_CONFIG table. */
public class AppConfigDao extends AbstractDao<AppConfig> {
    public static final String TABLENAME = "APP_CONFIG";

    public AppConfigDao(Database db) {
        super(db, TABLENAME);
    }

    public static void createTable(SQLiteDatabase db) {
        // Table and column names are quoted, so they are used exactly as written.
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + TABLENAME + "\" (\"_id\" INTEGER PRIMARY KEY)");
    }

    @Override
    protected AppConfig readEntity(Cursor cursor, int offset) {
        // A NULL column gives a null id instead of a value read by getLong.
        return new AppConfig(cursor.isNull(offset) ? null : cursor.getLong(offset));
    }
}
