/*
 * Shows or hides a view by GONE, and does nothing when the view is null.
 */
package com.yaming.utils;

import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setGone(View view, boolean gone) {
        if (view != null) {
            view.setVisibility(gone ? View.GONE : View.VISIBLE);
        }
    }
}
