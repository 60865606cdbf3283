/*
 * Fetches the departments list. The constructor only names the API, so any query keys are added by
 * the caller before sending. The reply's list array becomes ListItemRegisterDepartModel objects.
 * Those go to the listener, which must be a RegisterDepartListActivity.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.rubik.registration.RegisterDepartListActivity;
import com.lanrelor.rubik.registration.model.ListItemRegisterDepartModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.ParseUtil;

/**
 * The departments that take bookings (Z007003).
 */
public class ListRegisterDepartsTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public ListRegisterDepartsTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "Z007003";
    }

    @Override
    public final Object parse(JSONObject json) {
        // A new ArrayList is filled for every reply, so repeated loads replace the data rather
        // than append to it.
        return ParseUtil.parseList(new ArrayList<ListItemRegisterDepartModel>(), json.optJSONArray("list"),
                ListItemRegisterDepartModel.class);
    }

    /**
     * Any listener other than a RegisterDepartListActivity fails the cast with ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((RegisterDepartListActivity) listener).onLoadFinish(result);
    }
}
