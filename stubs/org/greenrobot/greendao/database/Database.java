// Stand-in for greenDAO's Database over an SQLite database.
package org.greenrobot.greendao.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Database {
    private final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public Cursor rawQuery(String sql, String[] params) {
        return db.rawQuery(sql, params);
    }
}
