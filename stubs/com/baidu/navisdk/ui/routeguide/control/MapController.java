/*
 * Stand-in for the Baidu navigation SDK's MapController (not served by any registry): the map engine; it keeps the map status and the traffic layer it is told of.
 */
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.nplatform.comapi.basestruct.MapStatus;

public class MapController {

    private static final MapController INSTANCE = new MapController();

    /** null: no map. */
    public MapStatus mapStatus;
    public int animationTime;
    public boolean trafficEnabled;
    public boolean trafficShown;

    public static MapController getInstance() {
        return INSTANCE;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatus status, int animation) {
        mapStatus = status;
        animationTime = animation;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public void showTrafficMap(boolean show) {
        trafficShown = show;
    }
}
