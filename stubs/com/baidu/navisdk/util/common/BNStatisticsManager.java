/*
 * Stand-in for the Baidu navigation SDK's BNStatisticsManager (not served by any registry): usage statistics; it keeps the event ids in order.
 */
package com.baidu.navisdk.util.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BNStatisticsManager {

    public static final List<String> events = new ArrayList<String>();

    public static void onEvent(Context context, String id, String label) {
        events.add(id);
    }
}
