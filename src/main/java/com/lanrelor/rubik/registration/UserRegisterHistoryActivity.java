/*
 * Hosts UserBookHistoryFragment in the list_container of layout_list_fragment, under a history
 * title.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * The user's booking history.
 */
public class UserRegisterHistoryActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(R.string.register_history_title);
        // Runs only on first creation. After recreation the fragment manager has already restored
        // the fragment, and replacing it would build a fresh one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, UserBookHistoryFragment.newInstance()).commit();
        }
    }
}
