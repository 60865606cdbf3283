/*
 * Keeps one boolean in a private preferences file. SymptomCheckActivity sets it to true when a
 * check starts, and QuestionListActivity reads it before adding a symptom and resets it after
 * clearing the list.
 */
package com.lanrelor.rubik.symptom;

import android.content.Context;

/**
 * Whether the next possible-symptom list starts a new check, kept in SharedPreferences.
 */
public final class SharedPresUtils {

    private static final String FILE = "symptom_check";
    private static final String KEY = "need_clear_symptoms";

    private SharedPresUtils() {
    }

    public static boolean needClearSymptoms(Context context) {
        // The value defaults to false when it was never written, so the list is not cleared unless
        // a check screen has set the flag.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    public static void setNeedClearSymptoms(Context context, boolean clear) {
        // commit writes synchronously, so the new value is stored before this method returns.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY, clear).commit();
    }
}
