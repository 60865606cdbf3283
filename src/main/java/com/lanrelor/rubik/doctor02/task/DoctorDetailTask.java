/*
 * Fetches one doctor's details through API Z003004 and hands the parsed DoctorDetail to
 * DoctorDetailActivity. It uses the pager interface only for a single load: refresh sends the
 * request, loadNextPage does nothing, hasMore is always false and the page getters return fixed
 * values. parse reads the doctor object out of the response before onSuccess receives it.
 */
package com.lanrelor.rubik.doctor02.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor02.DoctorDetailActivity;
import com.lanrelor.rubik.doctor02.model.DoctorDetail;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class DoctorDetailTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public; the constructor sets only the API name and adds no parameters.
     */
    public AppHttpRequest request;

    public DoctorDetailTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpRequest(activity, this);
        request.apiName = "Z003004";
    }

    @Override
    public final int getCurrentPage() {
        return 0;
    }

    @Override
    public final int getTotalPage() {
        return -1;
    }

    @Override
    public final void refresh() {
        request.request();
    }

    @Override
    public final void loadNextPage() {

    }

    @Override
    public final Object parse(JSONObject data) {
        // A response with no doctor object passes null, and the DoctorDetail constructor then
        // throws.
        JSONObject json = data.optJSONObject("doctor");
        return new DoctorDetail(json);
    }

    @Override
    public final void onSuccess(Object data) {
        // Throws ClassCastException unless listener is a DoctorDetailActivity.
        DoctorDetail doctorDetail = (DoctorDetail) data;
        ((DoctorDetailActivity) listener).showDetail(doctorDetail);

    }

    @Override
    public final boolean hasMore() {
        return false;
    }
}
