/*
 * Runs a paged doctor search through API Z003003 for DoctorSearchFragment, which builds it in
 * createRequest with the fragment's keyword. Parameters are added to the one AppHttpPageRequest
 * held by the task, so the hospital id and keyword stay on it for both refresh and loadNextPage.
 * parse turns the response's list array into ListItemDoctor objects before onSuccess receives
 * them, and hasMore asks the request.
 */
package com.lanrelor.rubik.doctor02.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.doctor02.DoctorSearchFragment;
import com.lanrelor.rubik.doctor02.model.ListItemDoctor;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged doctor search limited to AppConfig.hospitalId, which is added once in the constructor.
 * refresh calls requestFirst like the other list tasks.
 */
public class DoctorSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    private AppHttpPageRequest request;

    public DoctorSearchListTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z003003";
        request.add("hospital_id", AppConfig.hospitalId);
    }

    /**
     * Returns this for chaining, as DoctorSearchFragment.createRequest does right after
     * construction.
     */
    public final DoctorSearchListTask setKeyword(String keyword) {
        request.add("keyword", keyword);
        return this;
    }

    @Override
    public final int getCurrentPage() {
        // Fixed values; this class does not count pages itself.
        return 0;
    }

    @Override
    public final int getTotalPage() {
        return -1;
    }

    @Override
    public final void refresh() {
        request.requestFirst();
    }

    @Override
    public final void loadNextPage() {
        request.request();
    }

    @Override
    public final Object parse(JSONObject data) {
        // Rows use the same ListItemDoctor model as the doctor list task, so the search and list
        // screens share one row format.
        JSONArray array = data.optJSONArray("list");
        ArrayList<ListItemDoctor> list = new ArrayList<ListItemDoctor>();
        ParseUtil.parseList(list, array, ListItemDoctor.class);
        return list;
    }

    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException unless listener is a DoctorSearchFragment. Results go to its
        // onLoadFinish.
        ArrayList<ListItemDoctor> list = (ArrayList<ListItemDoctor>) result;
        ((DoctorSearchFragment) listener).onLoadFinish(list);
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

}
