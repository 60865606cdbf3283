/*
 * Stand-in for the Baidu navigation SDK's JNITools (not served by any registry): longitude and latitude to Mercator metres, by spherical Mercator (radius 6378137 m), not by the SDK's own projection.
 */
package com.baidu.nplatform.comjni.tools;

import android.os.Bundle;

public class JNITools {

    private static final double RADIUS = 6378137.0;

    /** "MCx" and "MCy": the point in Mercator metres, rounded. */
    public static Bundle LL2MC(double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putInt("MCx", (int) Math.round(RADIUS * Math.toRadians(longitude)));
        bundle.putInt("MCy", (int) Math.round(RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2))));
        return bundle;
    }
}
