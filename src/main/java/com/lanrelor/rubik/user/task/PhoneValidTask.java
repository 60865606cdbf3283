/*
 * Sends U001029 with a phone number, type, captcha uuid and captcha answer set through
 * setVerifyParams. On success, the registration screen starts its countdown. The login screen
 * instead sends a ForgetPassTask for the number typed in its phone field. The stored type decides
 * which success message is used.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.UserRegisterActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PhoneValidTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    private String type;

    public PhoneValidTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001029";
    }

    @Override
    public final int successMessageId() {
        // Type "1" gives 0. Every other type gives the SMS message resource, including null when
        // setVerifyParams was never called.
        return "1".equals(this.type) ? 0 : R.string.user_sms_msg;
    }

    @Override
    public final int failMessageId() {
        return -1;
    }

    @Override
    public final void refresh() {
        request.request();
    }

    @Override
    public final void loadNextPage() {
    }

    @Override
    public final boolean hasMore() {
        return false;
    }

    @Override
    public final Object parse(JSONObject json) {
        // The response body is not read; onSuccess ignores the result.
        return "";
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.listener instanceof UserRegisterActivity) {
            ((UserRegisterActivity) this.listener).startCountDown();
        } else if (this.listener instanceof LoginActivity) {
            LoginActivity loginActivity = (LoginActivity) this.listener;

            // The login screen serves as both context and listener of the follow-up request.
            ForgetPassTask task = new ForgetPassTask(loginActivity, loginActivity);
            // The phone is read again from the field at this point, not taken from the value
            // passed to setVerifyParams.
            String phone = loginActivity.phoneEdit.getText().toString();
            task.request.add("phone", phone);
            task.request.request();
        }
    }

    public final PhoneValidTask setVerifyParams(String phone, String type, String uuid, String captchaText) {
        // Kept for successMessageId; this method must run before refresh for the parameters to be
        // sent.
        this.type = type;
        request.add("phone", phone);
        request.add("type", type);
        request.add("uuid", uuid);
        request.add("verify_code", captchaText);
        return this;
    }

}
