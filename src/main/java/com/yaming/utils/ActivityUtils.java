/*
 * Static helpers that start an activity by class from another activity, optionally letting a
 * listener put extras on the Intent first.
 */
package com.yaming.utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    /** Puts the extras of an Intent before it starts. */
    public static interface OnIntentPutListener {
        void onIntentPut(Intent intent);
    }

    private ActivityUtils() {
    }

    public static void startActivity(Activity activity, Class<?> target) {
        activity.startActivity(new Intent(activity, target));
    }

    public static void startWithExtras(Activity activity, Class<?> target, OnIntentPutListener listener) {
        Intent intent = new Intent(activity, target);
        // A null listener starts the target with no extras, as startActivity does.
        if (listener != null) {
            listener.onIntentPut(intent);
        }
        activity.startActivity(intent);
    }
}
