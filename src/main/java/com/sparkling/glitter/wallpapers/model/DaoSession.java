/*
 * Creates one AppConfigDao over the given database at construction and returns that same instance
 * on every call.
 */
package com.sparkling.glitter.wallpapers.model;

import org.greenrobot.greendao.database.Database;

public class DaoSession {
    private final AppConfigDao appConfigDao;

    public DaoSession(Database db) {
        appConfigDao = new AppConfigDao(db);
    }

    public AppConfigDao getAppConfigDao() {
        return appConfigDao;
    }
}
