/*
 * Stand-in for the Baidu navigation SDK's JarUtils (not served by any registry): it hands out the Resources the host gives it, and loads animations.
 */
package com.baidu.navisdk.util.jar;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class JarUtils {

    private static Resources resources;

    /** The host hands over the Resources that hold the SDK's drawables and strings. */
    public static void setResources(Resources hostResources) {
        resources = hostResources;
    }

    public static Resources getResources() {
        return resources;
    }

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
