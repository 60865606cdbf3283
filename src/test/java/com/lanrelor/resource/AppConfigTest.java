/*
 * Checks AppConfig's two storage levels. put and get keep a value for the running process only.
 * save also writes it to the app_config shared preferences, where getValue, getStoredValue and
 * getUserName read it.
 */
package com.lanrelor.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    /** put lasts this run; save is stored too; get prefers this run's value. */
    @Test
    public void putLastsTheRunAndSaveIsStored() {
        Application application = RuntimeEnvironment.getApplication();
        AppConfig config = AppConfig.getInstance(application);
        // getInstance returns the same object whether given the application or its base context.
        assertSame(config, AppConfig.getInstance(application.getBaseContext()));

        config.put("real_name", "张三");
        assertEquals("张三", config.get("real_name"));
        // A value only put is not stored, so getValue finds nothing.
        assertNull(config.getValue("real_name"));

        config.save("user_name", "13800000000");
        assertEquals("13800000000", config.getValue("user_name"));
        assertEquals("13800000000", AppConfig.getStoredValue("user_name"));
        assertEquals("13800000000", config.getUserName());
        assertEquals("13800000000", application.getSharedPreferences("app_config", 0).getString("user_name", null));

        // An empty put still overrides the saved value for get, while getValue keeps reading the
        // stored one.
        config.put("user_name", "");
        assertEquals("", config.get("user_name"));
        assertEquals("13800000000", config.getValue("user_name"));
    }
}
