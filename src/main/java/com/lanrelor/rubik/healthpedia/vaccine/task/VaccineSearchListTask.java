/*
 * Paged vaccine search request. The constructor sets up an AppHttpPageRequest with its API name,
 * and setKeyword adds the keyword parameter to it. The paging methods map onto that request:
 * refresh to the first page, loadNextPage to the next. Each response's "list" array is parsed into
 * ListItemVaccineModel items and handed to the listener's onLoadFinish.
 */
package com.lanrelor.rubik.healthpedia.vaccine.task;

import android.app.Activity;

import com.lanrelor.rubik.healthpedia.model.ListItemVaccineModel;
import com.lanrelor.rubik.healthpedia.vaccine.VaccineSearchFragment;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Vaccines whose name holds the keyword, page by page (Z001008).
 */
public class VaccineSearchListTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    private AppHttpPageRequest request;

    public VaccineSearchListTask(Activity activity, Object listener) {
        super(activity, listener);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "Z001008";
    }

    public final VaccineSearchListTask setKeyword(String keyword) {
        request.add("keyword", keyword);
        return this;
    }

    @Override
    public final Object parse(JSONObject data) {
        return ParseUtil.parseList(new ArrayList<ListItemVaccineModel>(), data.optJSONArray("list"),
                ListItemVaccineModel.class);
    }

    /**
     * The listener passed to the constructor must be a VaccineSearchFragment, or this cast fails
     * on the first result.
     */
    @Override
    public final void onSuccess(Object result) {
        ((VaccineSearchFragment) listener).onLoadFinish(result);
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
    public final boolean hasMore() {
        return request.hasMore();
    }
}
