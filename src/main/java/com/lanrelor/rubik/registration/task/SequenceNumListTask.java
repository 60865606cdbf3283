package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.SequenceListFragment;
import com.lanrelor.rubik.registration.model.SequenceNumModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged loader for the list of sequence numbers. Parsed results are delivered only when the listener
 * is a SequenceListFragment; any other listener gets nothing.
 */
public class SequenceNumListTask extends RequestCallBackAdapter implements ListPagerRequestListener {
    AppHttpPageRequest request;

    @Override
    public final Object parse(JSONObject jsonobj) {
        List<SequenceNumModel> models = new ArrayList<>();
        ParseUtil.parseList(models, jsonobj.optJSONArray("list"), SequenceNumModel.class);
        return models;
    }

    @Override
    public final void onSuccess(Object result) {
        // This cast depends on parse always returning an ArrayList.
        List<SequenceNumModel> models = (ArrayList<SequenceNumModel>) result;

        if (listener instanceof SequenceListFragment) {
            ((SequenceListFragment) listener).onItemsLoaded(models);
        }

    }

    /**
     * The API name is fixed when the task is built. refresh re-issues the request, and loadNextPage
     * asks the pager for the following page.
     */
    public SequenceNumListTask(Activity activity, Object object){
        super(activity, object);
        request = new AppHttpPageRequest(activity, this);
        request.apiName = "J001001";
    }

    @Override
    public final void loadNextPage() {
        request.request();

    }

    @Override
    public final void refresh() {
        request.request();
    }

    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }
}
