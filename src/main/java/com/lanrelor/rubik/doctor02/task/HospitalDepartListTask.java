/*
 * Loads hospital departments page by page through API Z007002 and passes each parsed page of
 * ListItemDepartModel to DepartmentListActivity.showDepartments. refresh requests the first page,
 * loadNextPage requests the next, and hasMore asks the request; the page getters return fixed 0
 * and -1. parse converts the response's list array, and in each entry a class_name, when present,
 * becomes the name shown. The constructor sets only the API name.
 */
package com.lanrelor.rubik.doctor02.task;

import android.app.Activity;

import com.lanrelor.rubik.doctor02.DepartmentListActivity;
import com.lanrelor.rubik.doctor02.model.ListItemDepartModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

public class HospitalDepartListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public HospitalDepartListTask(Activity activity, Object tag) {
        super(activity, tag);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z007002";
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
        // ParseUtil.parseList builds each entry from the ListItemDepartModel class, which offers a
        // JSONObject constructor.
        ArrayList<ListItemDepartModel> list = new ArrayList<ListItemDepartModel>();
        ParseUtil.parseList(list, array, ListItemDepartModel.class);
        return list;
    }

    @Override
    public final void onSuccess(Object result) {
        // Throws ClassCastException unless listener is a DepartmentListActivity.
        ArrayList<ListItemDepartModel> list = (ArrayList<ListItemDepartModel>) result;
        ((DepartmentListActivity) listener).showDepartments(list);
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }

}
