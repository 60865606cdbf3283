/*
 * Stand-in for the Baidu navigation SDK's OnToolbarListener (not served by any registry): a tap on the toolbar, with its request.
 */
package com.baidu.navisdk.ui.routeguide.subview;

public interface OnToolbarListener {
    void onClick(int request);
}
