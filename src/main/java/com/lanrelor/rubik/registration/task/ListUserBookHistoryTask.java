/*
 * Loads the logged-in user's bookings one page at a time through an AppHttpPageRequest that
 * carries the session. The list screen drives it through ListPagerRequestListener: refresh asks
 * for the first page, loadNextPage for the one after, and hasMore reports whether more remain.
 * Every page is parsed into ListItemRegisterBookHistoryModel objects and passed to a
 * UserBookHistoryFragment listener.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.UserBookHistoryFragment;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * The user's bookings, page by page (U001013).
 */
public class ListUserBookHistoryTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpPageRequest request;

    public ListUserBookHistoryTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpPageRequest(context, this);
        request.apiName = "U001013";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {
        // Each page is parsed into its own new list, and the fragment receives only that page's
        // rows.
        return ParseUtil.parseList(new ArrayList<ListItemRegisterBookHistoryModel>(), json.optJSONArray("list"),
                ListItemRegisterBookHistoryModel.class);
    }

    /**
     * The listener must be a UserBookHistoryFragment, or the cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((UserBookHistoryFragment) listener).onLoadFinish(result);
    }

    /**
     * Uses requestFirst so that a pull-to-refresh starts over at the first page instead of
     * continuing from the current one.
     */
    @Override
    public final void refresh() {
        request.requestFirst();
    }

    /**
     * A plain request fetches the page after the last one loaded.
     */
    @Override
    public final void loadNextPage() {
        request.request();
    }

    /**
     * The answer comes entirely from the page request's own paging state.
     */
    @Override
    public final boolean hasMore() {
        return request.hasMore();
    }
}
