/*
 * Logs in with U001003. setCredentials adds the login name and the AES-encrypted password, so it
 * must run before refresh sends the request. parse records the returned session and login flag in
 * AppContext. onSuccess saves the user, then either hands it to the login screen or asks the home
 * screen to show the user.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.LoginActivity;
import com.lanrelor.rubik.user.model.UserModel;
import com.yaming.httpclient.adapter.AppHttpRequest;
import com.yaming.utils.AesUtils;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.ui.ListPagerRequestListener;

public class LoginTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public LoginTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001003";
    }

    @Override
    public final int successMessageId() {
        return 0;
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
        // Session and login flag are set during parsing, before onSuccess runs. If S is missing,
        // optString gives an empty session while isLogin still becomes true.
        AppContext.session = json.optString("S");
        AppContext.isLogin = true;
        return new UserModel(json);
    }

    @Override
    public final void onSuccess(Object result) {
        UserModel model = (UserModel) result;
        // Saved with the application context, so saving does not depend on which listener is
        // attached.
        model.save(AppContext.getInstance());
        if (this.listener instanceof LoginActivity) {
            ((LoginActivity) this.listener).saveLoginAndFinish(model);
        } else if (this.listener instanceof HomeActivity) {
            ((HomeActivity) this.listener).showUser();
        }
    }

    /**
     * Returns this so the call can be chained with refresh.
     */
    public final LoginTask setCredentials(String username, String password) {
        request.add("login_name", username);
        request.add("password", AesUtils.encrypt(password));
        return this;
    }

}
