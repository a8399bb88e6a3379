// Stand-in for greenDAO's AbstractDao, with a public loadUniqueAndCloseCursor.
package org.greenrobot.greendao;

import android.database.Cursor;

import org.greenrobot.greendao.database.Database;

import daoquery.CompiledQuery;

public abstract class AbstractDao<T> {
    private final Database db;
    private final String tablename;

    protected AbstractDao(Database db, String tablename) {
        this.db = db;
        this.tablename = tablename;
    }

    public Database getDatabase() {
        return db;
    }

    public String getTablename() {
        return tablename;
    }

    public CompiledQuery.Builder queryBuilder() {
        return new CompiledQuery.Builder(this);
    }

    protected abstract T readEntity(Cursor cursor, int offset);

    /** Null for no row, DaoException for more than one; the cursor is closed either way. */
    public T loadUniqueAndCloseCursor(Cursor cursor) {
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            if (!cursor.isLast()) {
                throw new DaoException("Expected unique result, but count was " + cursor.getCount());
            }
            // Reads the row directly, whereas greenDAO's loadCurrent first returns any entity
            // cached for that key in its identity scope.
            return readEntity(cursor, 0);
        } finally {
            cursor.close();
        }
    }
}
