/*
 * Shows one lab assay report for a patient. onCreate takes the patient name and code from the
 * launching intent, or from saved state after recreation, and sends them as the "name" and
 * "barcode" parameters of a PhysicalAssayTask. When loading finishes, onLoadFinish hands the
 * AssayDetailModel to showDetail, which fills a key-value header list and, if items exist, an item
 * list. patientName and patientCode are the only state carried across recreation, through
 * onSaveInstanceState.
 */
package com.lanrelor.rubik.report03;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.adapter.ListItemAssayItemAdapter;
import com.lanrelor.rubik.report03.model.AssayDetailModel;
import com.lanrelor.rubik.report03.task.PhysicalAssayTask;
import com.yaming.widget.LinearListView;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.adapter.DetailKeyValueAdapter;
import zj.health.patient.model.KeyValueModel;

public class ReportPhysicalAssayActivity extends BaseLoadViewActivity<AssayDetailModel> {
    /**
     * Package-private rather than private, so the $$Icicle helper in the same package can read and
     * write them.
     */
    String patientName;
    String patientCode;
    LinearListView infoListView;
    LinearListView itemListView;
    LinearLayout signInfoLayout;
    LinearLayout titlesLayout;
    RelativeLayout hintsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_assay);
        // A null savedInstanceState means a fresh start, so the values come from the intent
        // extras; otherwise the saved copies are restored and the intent is not read again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientName = intent.getExtras().getString("patientName");
                patientCode = intent.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        BK.inject(this);
        infoListView = BK.findById(this, R.id.report_report_jy_info);
        itemListView = BK.findById(this, R.id.report_report_jy_list_item);
        signInfoLayout = BK.findById(this, R.id.sign_info);
        titlesLayout = BK.findById(this, R.id.list_titles);
        hintsLayout = BK.findById(this, R.id.sensitivity_hints);
        new HeaderView(this).setDetailStyle().setTitle(R.string.report_jyd_detail);
        // Both parameters are added before request() sends the call; either may be null if the
        // intent or saved state lacked it.
        PhysicalAssayTask physicalAssayTask = new PhysicalAssayTask(this, this);
        physicalAssayTask.request.add("name", patientName);
        physicalAssayTask.request.add("barcode", patientCode);
        physicalAssayTask.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onLoadFinish(AssayDetailModel assayModel) {
        showDetail(assayModel);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.report_jy_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.report_jy_content;
    }

    /**
     * A null model leaves the screen as it is. The five header rows are built in a fixed order:
     * report code, name, auditor, send time and audit time, each labelled from a string resource.
     */
    void showDetail(AssayDetailModel assayModel) {
        if (assayModel != null) {
            ArrayList<KeyValueModel> list = new ArrayList<>();
            list.add(new KeyValueModel(getString(R.string.report_code), assayModel.assayNo));
            list.add(new KeyValueModel(getString(R.string.report_name), assayModel.assayName));
            list.add(new KeyValueModel(getString(R.string.report_audit_name), assayModel.auditName));
            list.add(new KeyValueModel(getString(R.string.report_send_time), assayModel.sendTime));
            list.add(new KeyValueModel(getString(R.string.report_audit_time), assayModel.auditTime));
            infoListView.setAdapter(new DetailKeyValueAdapter(this, list));

            // Without items, the item list keeps its layout params from the layout and the
            // sensitivity hints stay visible as the layout set them.
            if (assayModel.items != null) {
                itemListView.setAdapter(new ListItemAssayItemAdapter(this, assayModel.items));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // 10dp side margins converted to pixels
                params.leftMargin = (int) (10.0f * metrics.density + 0.5);
                // Adding 0.5 before the int cast rounds to the nearest pixel: at density 1.5, 15.0
                // + 0.5 = 15.5 gives 15; at density 1.75, 17.5 + 0.5 = 18.0 gives 18.
                params.rightMargin = (int) (10.0f * metrics.density + 0.5);
                itemListView.setLayoutParams(params);
                hintsLayout.setVisibility(View.GONE);
            }
        }
    }
}
