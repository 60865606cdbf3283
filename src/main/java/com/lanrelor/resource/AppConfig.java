/*
 * Holds the app's global settings in static fields, plus a per-application key store. The store
 * keeps values in memory for this run on top of values saved in the private "app_config"
 * SharedPreferences. getInstance hands out one shared instance per application context. put writes
 * only the in-memory map and save writes both; get reads the map first and falls back to the
 * preferences, while getValue reads only the preferences.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's settings and the values it keeps: put for this run, save across restarts.
 */
public class AppConfig {

    /** The hospital server; point it at the server stand-in of this machine. */
    public static String serverUrl = "http://127.0.0.1:8700/";
    public static long hospitalId = 1;
    /** The hospital's detail page and web site, which the server serves. */
    public static String hospitalDetailUrl = serverUrl + "hospital/detail.html";
    public static String hospitalWebUrl = serverUrl + "hospital/index.html";
    public static boolean debug;
    public static String bookHistoryClass = "com.lanrelor.rubik.registration.UserRegisterHistoryActivity";

    private static AppConfig instance;

    private final Context application;
    private final SharedPreferences preferences;
    private final Map<String, String> values = new HashMap<String, String>();

    private AppConfig(Context application) {
        this.application = application;
        this.preferences = application.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance(Context context) {
        Context application = context.getApplicationContext();
        // A different application context makes a new instance, and the in-memory values of the
        // old one are dropped with it.
        if (instance == null || instance.application != application) {
            instance = new AppConfig(application);
        }
        return instance;
    }

    /** The stored value of the application's settings. */
    public static String getStoredValue(String key) {
        // Reads saved values only, and needs AppContext.onCreate to have run, since its context
        // comes from AppContext.getInstance().
        return getInstance(AppContext.getInstance()).getValue(key);
    }

    /** Keeps a value for this run. */
    public void put(String key, String value) {
        values.put(key, value);
    }

    /** Keeps a value for this run and stores it across restarts. */
    public void save(String key, String value) {
        values.put(key, value);
        preferences.edit().putString(key, value).commit();
    }

    /** This run's value, else the stored one. */
    public String get(String key) {
        // A key put with a null value still counts as present, so get returns null rather than the
        // saved value.
        return values.containsKey(key) ? values.get(key) : getValue(key);
    }

    public String getValue(String key) {
        return preferences.getString(key, null);
    }

    public String getUserName() {
        return get("user_name");
    }

    public String getPhone() {
        return get("phone");
    }
}
