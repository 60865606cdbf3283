/*
 * Stand-in for the Baidu navigation SDK's RouteGuideFSM (not served by any registry): the state of the guidance screen, which the host sets.
 */
package com.baidu.navisdk.ui.routeguide.fsm;

public class RouteGuideFSM {

    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();

    /** "Car3D", "North2D", "BrowseMap", "SpaceSearch". */
    public String currentState = "Car3D";

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public String getCurrentState() {
        return currentState;
    }
}
