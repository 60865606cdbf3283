/*
 * Fetches one of the user's bookings in full. The session is added at construction and the caller
 * adds the booking key. The whole reply object becomes a UserRegisterDetailModel, which is passed
 * to the UserRegisterDetailActivity listener.
 */
package com.lanrelor.rubik.registration.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.registration.UserRegisterDetailActivity;
import com.lanrelor.rubik.registration.model.UserRegisterDetailModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * One booking of the user in full (U001014).
 */
public class UserBookHistoryDetailTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public UserBookHistoryDetailTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001014";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {
        // The model is built from the top-level reply object itself, not from a nested key.
        return new UserRegisterDetailModel(json);
    }

    /**
     * A listener that is not a UserRegisterDetailActivity makes this cast throw
     * ClassCastException.
     */
    @Override
    public final void onSuccess(Object result) {
        ((UserRegisterDetailActivity) listener).onLoadFinish(result);
    }
}
