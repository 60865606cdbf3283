/*
 * Loads doctors page by page through API Z003006 and passes each parsed page to
 * DoctorListActivity.showDoctors. refresh asks the paged request for the first page, loadNextPage
 * asks it for the next page, and hasMore defers to the request. getCurrentPage and getTotalPage
 * return fixed 0 and -1 and do not track pages. parse turns the response's list array into
 * ListItemDoctor objects before onSuccess delivers them.
 */
package com.lanrelor.rubik.doctor02.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor02.DoctorListActivity;
import com.lanrelor.rubik.doctor02.model.ListItemDoctor;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class DoctorListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    /**
     * Public; the constructor sets only the API name and adds no filter parameters.
     */
    public AppHttpPageRequest request;

    public DoctorListTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z003006";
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
        request.requestFirst();
    }

    @Override
    public final void loadNextPage() {
        request.request();
    }

    @Override
    public final Object parse(JSONObject data) {
        JSONArray array = data.optJSONArray("list");
        ArrayList<ListItemDoctor> list = new ArrayList<ListItemDoctor>();
        ParseUtil.parseList(list, array, ListItemDoctor.class);
        return list;
    }

    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException unless listener is a DoctorListActivity.
        ArrayList<ListItemDoctor> list = (ArrayList<ListItemDoctor>) result;
        ((DoctorListActivity) listener).showDoctors(list);
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

}
