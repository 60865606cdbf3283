/*
 * Stand-in for the Baidu navigation SDK's ButtonActionListener (not served by any registry): what the guidance buttons ask of the navigation screen.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public interface ButtonActionListener {
    void onNorthUpClicked();

    void onHeadingUpClicked();

    void onReturnNavi();

    void onFetchPreference(int request);
}
