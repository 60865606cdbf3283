/*
 * Stand-in for the Baidu navigation SDK's ToolbarWidget (not served by any registry): the toolbar of the guidance screen: a view of its own that shows and hides; it keeps the rest it is told.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class ToolbarWidget {

    private final View view;
    public OnToolbarListener listener;
    public int resets;
    public Boolean dayTheme;
    public boolean menuVisible;

    public ToolbarWidget(Context context, View root) {
        view = new LinearLayout(context);
    }

    public View getView() {
        return view;
    }

    public void setOnToolbarListener(OnToolbarListener toolbarListener) {
        listener = toolbarListener;
    }

    public void show() {
        view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        view.setVisibility(View.INVISIBLE);
    }

    public void reset() {
        resets++;
    }

    public void applyTheme(boolean day) {
        dayTheme = day;
    }

    public void setMenuVisible(boolean visible) {
        menuVisible = visible;
    }
}
