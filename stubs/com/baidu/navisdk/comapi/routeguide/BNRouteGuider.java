/*
 * Stand-in for the Baidu navigation SDK's BNRouteGuider (not served by any registry): the guidance engine; it keeps the speed and whether guidance is paused.
 */
package com.baidu.navisdk.comapi.routeguide;

public class BNRouteGuider {

    private static final BNRouteGuider INSTANCE = new BNRouteGuider();

    public int guidanceSpeed;
    public boolean paused;

    public static BNRouteGuider getInstance() {
        return INSTANCE;
    }

    public boolean setGuidanceSpeed(int speed) {
        guidanceSpeed = speed;
        return true;
    }

    public boolean pauseRouteGuide() {
        paused = true;
        return true;
    }

    public boolean resumeRouteGuide() {
        paused = false;
        return true;
    }
}
