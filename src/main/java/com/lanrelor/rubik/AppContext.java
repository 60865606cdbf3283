/*
 * The app's application class: at startup it reads the installed versionName into the static
 * version, using an empty string if the package lookup fails, and names HomeActivity as the home
 * screen.
 */
package com.lanrelor.rubik;

import android.content.pm.PackageManager;

import zj.health.patient.activitys.HomeActivity;

/**
 * The application of this app.
 */
public class AppContext extends com.lanrelor.resource.AppContext {

    public static String version;

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
    }

    @Override
    public Class<?> getMainActivityClass() {
        return HomeActivity.class;
    }
}
