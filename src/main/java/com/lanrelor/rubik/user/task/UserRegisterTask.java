/*
 * Sends api U001001 and, on success, posts a RegisterSuccessEvent on the shared bus instead of
 * calling its listener. UpdatePassActivity reacts to that event while it is resumed.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;

/**
 * Creates an account (U001001) with the phone, the encrypted password and the text-message code.
 */
public class UserRegisterTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public UserRegisterTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001001";
    }

    @Override
    public final Object parse(JSONObject json) {
        return "";
    }

    @Override
    public final void onSuccess(Object result) {
        // The event carries no data, so every subscriber reacts the same way whichever call posted
        // it.
        BusProvider.getInstance().post(new RegisterSuccessEvent());
    }
}
