/*
 * Screen titled with the class_name extra that hosts a DetailFragment for the class_id extra, or 0
 * if absent. The fragment is added only on first creation, since after recreation the fragment
 * manager restores the existing one.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;

import com.lanrelor.rubik.healthpedia.DetailFragment;
import com.lanrelor.rubik.healthpedia.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * One vaccine in full, titled with its name.
 */
public class VaccineDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(getIntent().getStringExtra("class_name"));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, DetailFragment.newInstance(getIntent().getLongExtra("class_id", 0)))
                    .commit();
        }
    }
}
