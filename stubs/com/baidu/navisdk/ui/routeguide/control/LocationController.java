/*
 * Stand-in for the Baidu navigation SDK's LocationController (not served by any registry): the last known location, which the host sets.
 */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class LocationController {

    private static final LocationController INSTANCE = new LocationController();

    public GeoPoint lastLocation = new GeoPoint(0, 0);

    public static LocationController getInstance() {
        return INSTANCE;
    }

    public GeoPoint getLastLocation() {
        return lastLocation;
    }
}
