/*
 * Listener on the female checkbox. Checking it calls maleCheckbox.setChecked(false), and
 * unchecking it calls setChecked(true).
 */
package com.lanrelor.rubik.registration;

import android.widget.CompoundButton;

class RegisterActivity$4 implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    RegisterActivity$4(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps male the opposite of female, as RegisterActivity$3 does the other way.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.maleCheckbox.setChecked(!isChecked);
    }
}
