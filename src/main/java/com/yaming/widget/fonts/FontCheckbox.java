/*
 * A CheckBox built from XML attributes, with no behavior added to the platform's.
 */
package com.yaming.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The app's check box.
 */
public class FontCheckbox extends CheckBox {

    public FontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
