/*
 * Application base that keeps login state and the session in static fields, plus the possible
 * symptoms of the current self-check. onCreate records the running instance so getInstance can
 * return it; before that, getInstance returns null. getMainActivityClass returns null here and is
 * meant to be overridden by the app's subclass.
 */
package com.lanrelor.resource;

import android.app.Application;

import java.util.ArrayList;

import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The application: who is logged in, and the session of this run.
 */
public class AppContext extends Application {

    public static boolean isLogin;
    public static String session;
    public static Object loginUser;

    /** The symptoms of the self-check under way. */
    public final ArrayList<ListItemPossibleSymptomModel> possibleSymptoms = new ArrayList<ListItemPossibleSymptomModel>();

    private static AppContext instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AppContext getInstance() {
        return instance;
    }

    /** The home screen; the app's own application names it. */
    public Class<?> getMainActivityClass() {
        return null;
    }
}
