/*
 * Hosts the assay report list for one patient code. The code comes from the intent's "patientCode"
 * extra on a fresh start, or from saved state after recreation. It is shown in the medicard view
 * and handed to a ReportAssayListFragment placed in list_container. Once items arrive, that
 * fragment shows topTip and writes the patient name into nameView.
 */
package com.lanrelor.rubik.report03;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportAssayListActivity extends BaseFragmentActivity {

    String patientCode;
    /**
     * ReportAssayListFragment reads topTip and nameView from its host, so both are looked up here
     * in onCreate.
     */
    RelativeLayout topTip;
    TextView nameView;
    private TextView medicardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_report_examination_fragment);

        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientCode = intent.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).showBackButton().setTitle(R.string.report_jyd_list);
        topTip = BK.findById(this, R.id.top_tip);
        nameView = BK.findById(this, R.id.name);
        medicardView = BK.findById(this, R.id.medicard);
        medicardView.setText(patientCode);

        ReportAssayListFragment fragment = ReportAssayListFragment.newInstance(patientCode);
        // replace runs on every onCreate, so after recreation a new fragment built from the
        // restored code takes over the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
