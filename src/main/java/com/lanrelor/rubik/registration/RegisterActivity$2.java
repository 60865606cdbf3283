/*
 * Listener on RegisterActivity's list of time choices. The tapped position indexes both the list
 * shown and schedule.timePairs, so the two must stay in the same order. For example, position 2
 * takes timePairs.get(2).source.
 */
package com.lanrelor.rubik.registration;

import android.view.View;
import android.widget.AdapterView;

class RegisterActivity$2 implements AdapterView.OnItemClickListener {
    final RegisterActivity activity;

    RegisterActivity$2(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * The picked time shows on the button, and its source is what submit sends.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.admitDateButton.setText((String) parent.getItemAtPosition(position));
        activity.source = activity.schedule.timePairs.get(position).source;
    }
}
