/*
 * Shows one doctor's details. The doctor's id and name come from the starting intent's class_id
 * and class_name, or from saved state after recreation. The name becomes the title and the id is
 * sent as the detail request. The loaded DoctorDetail arrives in onLoadFinish and is copied into
 * the views, with the photo loaded over a placeholder taken from the theme.
 */
package com.lanrelor.rubik.doctor02;

import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor02.model.DoctorDetail;
import com.lanrelor.rubik.doctor02.task.DoctorDetailTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Utils;

public class DoctorDetailActivity extends BaseLoadViewActivity {

    /**
     * The doctor id sent as the request's "id"; it is 0 when the intent has no class_id.
     */
    long classId;
    String className;

    NetworkedCacheableImageView photoView;
    TextView nameView;
    TextView positionView;
    TextView goodAtView;
    TextView outPatientTimeView;
    TextView outPatientPlaceView;
    TextView outPatientFeeView;


    @Override
    public final void onLoadFinish(Object objs) {
        showDetail((DoctorDetail) objs);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_doctor_detail);

        photoView = BK.findById(this, R.id.doctor_detail_photo);
        nameView = BK.findById(this, R.id.doctor_detail_name);
        positionView = BK.findById(this, R.id.doctor_detail_position);
        goodAtView = BK.findById(this, R.id.doctor_detail_good_at);
        outPatientTimeView = BK.findById(this, R.id.doctor_detail_out_patient_time);
        outPatientPlaceView = BK.findById(this, R.id.doctor_detail_out_patient_place);
        outPatientFeeView = BK.findById(this, R.id.doctor_detail_out_patient_fee);

        // On recreation, the fields come back from the bundle written in onSaveInstanceState
        // instead of from the intent.
        if (savedInstanceState == null) {
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");


        }
        else
            Bundles.restoreInstanceState(this, savedInstanceState);
        // This runs after the fields are set, so the title uses the restored or passed name.
        new HeaderView(this).setTitle(className);

        // The request is sent again on every creation, including after rotation.
        DoctorDetailTask task = new DoctorDetailTask(this, this);
        task.request.add("id", classId);
        task.request.request();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }


    @Override
    protected final int getLoadingViewId() {
        return R.id.doctor_detail_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.doctor_detail_scroll;
    }

    public final void showDetail(DoctorDetail model) {

        nameView.setText(model.name);
        positionView.setText(model.position);
        goodAtView.setText(model.goodAt);
        outPatientTimeView.setText(model.time);
        outPatientPlaceView.setText(model.place);
        outPatientFeeView.setText(model.registerFee);

        PicassoBitmapOptions options = new PicassoBitmapOptions(photoView);
        // The placeholder is resolved from the theme's bg_default_doctor attribute and is shown
        // until the photo loads.
        options.placeholder = Utils.resolveAttr(photoView, R.attr.bg_default_doctor);
        photoView.loadImage(model.photo, options);

    }
}
