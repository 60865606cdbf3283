/*
 * Stand-in for the Baidu navigation SDK's CompassWidget (not served by any registry): the compass of the guidance screen; it keeps what it is told.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;

public class CompassWidget {

    public boolean shown;
    public int resets;
    public Boolean dayTheme;

    public CompassWidget(Context context, View root) {
    }

    public void show() {
        shown = true;
    }

    public void reset() {
        resets++;
    }

    public void applyTheme(boolean day) {
        dayTheme = day;
    }
}
