/*
 * Shows one examination report. onCreate reads the patient name and code from the launching intent
 * or, after recreation, from saved state, and sends them as "name" and "barcode" in a
 * PhysicalExaminationTask. onLoadFinish hands the loaded PhysicalExaminationModel to showDetail,
 * which writes four of its fields into text views. Only patientName and patientCode are carried
 * across recreation.
 */
package com.lanrelor.rubik.report03;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.model.PhysicalExaminationModel;
import com.lanrelor.rubik.report03.task.PhysicalExaminationTask;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class ReportPhysicalExaminationActivity extends BaseLoadViewActivity<PhysicalExaminationModel> {
    String patientName;
    String patientCode;

    TextView nameView;
    TextView dateView;
    TextView resultView;
    TextView conclusionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_physical_examination);
        // A fresh start reads the intent extras; a recreated activity restores the saved pair
        // instead, so the same report is requested again.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                patientName = intent.getExtras().getString("patientName");
                patientCode = intent.getExtras().getString("patientCode");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        nameView = BK.findById(this, R.id.report_name);
        dateView = BK.findById(this, R.id.report_date);
        resultView = BK.findById(this, R.id.report_result);
        conclusionView = BK.findById(this, R.id.report_conclusion);
        new HeaderView(this).setDetailStyle().setTitle(R.string.report_jcd_detail);

        // The four text views are assigned before the request goes out, because showDetail writes
        // straight into them.
        PhysicalExaminationTask task = new PhysicalExaminationTask(this, this);
        task.request.add("name", patientName);
        task.request.add("barcode", patientCode);
        task.request.request();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.exam_loading_view;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.exam_content_view;
    }

    /**
     * A null model leaves the text views unchanged; otherwise item name, entry date, result and
     * conclusion each go to their own view.
     */
    final void showDetail(PhysicalExaminationModel detailModel) {
        if (detailModel != null) {
            nameView.setText(detailModel.itemName);
            dateView.setText(detailModel.entryDate);
            resultView.setText(detailModel.result);
            conclusionView.setText(detailModel.conclusion);
        }
    }

    @Override
    public final void onLoadFinish(PhysicalExaminationModel examModel) {
        showDetail(examModel);
    }
}
