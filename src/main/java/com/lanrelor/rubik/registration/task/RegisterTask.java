/*
 * Books a schedule number for the logged-in user. The constructor adds the session, setParams adds
 * the booking keys, and the caller then sends request. The reply is wrapped in a RegisterResult
 * and handed to a BaseLoadingActivity listener.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.model.RegisterResult;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.Map;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * Books a number of a schedule (U001012) for the logged-in user.
 */
public class RegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public RegisterTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001012";
        request.add("S", AppContext.session);
    }

    /**
     * Copies every map entry into the request as a key and value, so it must run before the
     * request is sent. An empty map adds nothing.
     */
    public void setParams(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.add(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Object parse(JSONObject json) {
        // The whole reply object becomes one RegisterResult.
        return new RegisterResult(json);
    }

    /**
     * The listener must be a BaseLoadingActivity, or this cast throws ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((BaseLoadingActivity) listener).onLoadFinish(result);
    }
}
