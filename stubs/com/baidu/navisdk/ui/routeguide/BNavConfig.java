/*
 * Stand-in for the Baidu navigation SDK's BNavConfig (not served by any registry): the guidance settings, which the host sets.
 */
package com.baidu.navisdk.ui.routeguide;

public class BNavConfig {

    /** 2: the locate button pauses and resumes guidance; other modes centre on the location. */
    public static int pRGLocateMode = 1;
    public static boolean pRGNetRefreshEnable = false;
    public static boolean pRGRoadConditionEnable = false;
}
