/*
 * Tests loadAppConfig against the app's wallpapers.db through the TaggedDispatcher singleton. One
 * row gives its id, no rows give null, and two rows make greenDAO throw DaoException.
 */
package com.sparkling.glitter.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.sparkling.glitter.wallpapers.local.App;

import org.greenrobot.greendao.DaoException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.TaggedDispatcher;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {
    private App app;

    @Before
    public void setUp() {
        // Clearing the static instance keeps getInstance from reusing an object built for an
        // earlier test's application.
        TaggedDispatcher.sharedInstance = null;
        app = (App) RuntimeEnvironment.getApplication();
    }

    private void insert(long id) {
        // Inserts a row with only _id set through a separate connection that is closed before the
        // load.
        SQLiteDatabase db = app.openOrCreateDatabase("wallpapers.db", Context.MODE_PRIVATE, null);
        db.execSQL("INSERT INTO APP_CONFIG (_id) VALUES (?)", new Object[]{id});
        db.close();
    }

    @Test
    public void loadAppConfigReadsTheOneRow() {
        insert(7);
        assertEquals(Long.valueOf(7), TaggedDispatcher.getInstance(app).loadAppConfig().getId());
    }

    @Test
    public void loadAppConfigGivesNullWithoutRows() {
        assertNull(TaggedDispatcher.getInstance(app).loadAppConfig());
    }

    @Test(expected = DaoException.class)
    public void loadAppConfigRefusesTwoRows() {
        insert(1);
        insert(2);
        TaggedDispatcher.getInstance(app).loadAppConfig();
    }
}
