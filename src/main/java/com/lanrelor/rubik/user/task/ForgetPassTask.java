/*
 * Sends api U001002 with whatever parameters the caller adds. The answer is otherwise ignored, and
 * on success AppHttpRequest shows the user_forget_pass_success message because successMessageId is
 * non-zero.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.R;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Asks the server (U001002) for a new password, which it sends to the phone by text message.
 */
public class ForgetPassTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public ForgetPassTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001002";
    }

    @Override
    public final int successMessageId() {
        return R.string.user_forget_pass_success;
    }

    @Override
    public final Object parse(JSONObject json) {
        // Nothing from the answer is kept: parse returns an empty string and onSuccess does
        // nothing with it.
        return "";
    }

    @Override
    public final void onSuccess(Object result) {
    }
}
