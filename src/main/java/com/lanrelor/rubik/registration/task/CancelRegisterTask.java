/*
 * Cancels a booking and then closes the screen that started it. The constructor creates the
 * request and adds the session; the caller adds the booking's keys and sends it. On success the
 * reply is ignored, and onSuccess sets the activity result and finishes.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Cancels a booking (U001015); the detail screen closes with result 1002.
 */
public class CancelRegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public CancelRegisterTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001015";
        // The session value is added when the task is built, so it must already be set at
        // construction time.
        request.add("S", AppContext.session);
    }

    @Override
    public final int successMessageId() {
        return R.string.register_cancel_success;
    }

    @Override
    public final Object parse(JSONObject json) {
        // onSuccess never reads its argument, so an empty string is enough here.
        return "";
    }

    @Override
    public final void onSuccess(Object result) {
        // setResult has to run before finish so that the result code reaches the starting
        // activity.
        activity.setResult(1002);
        activity.finish();
    }
}
