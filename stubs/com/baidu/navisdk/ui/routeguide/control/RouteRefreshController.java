/*
 * Stand-in for the Baidu navigation SDK's RouteRefreshController (not served by any registry): the route refresh; it keeps the interval it was started with.
 */
package com.baidu.navisdk.ui.routeguide.control;

public class RouteRefreshController {

    private static final RouteRefreshController INSTANCE = new RouteRefreshController();

    public int refreshInterval;

    public static RouteRefreshController getInstance() {
        return INSTANCE;
    }

    public void startRefresh(int interval) {
        refreshInterval = interval;
    }
}
