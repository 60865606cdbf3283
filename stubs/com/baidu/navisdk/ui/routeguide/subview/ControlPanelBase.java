/*
 * Stand-in for the Baidu navigation SDK's ControlPanelBase (not served by any registry): the base of its control panels; it keeps whether the controls show.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public class ControlPanelBase {

    protected ButtonActionListener actionListener;
    public boolean controlsShown;

    protected void showControls() {
        controlsShown = true;
    }

    protected void hideControls() {
        controlsShown = false;
    }
}
