/*
 * Sends the password change carrying the session captured at construction, and shows the
 * change-success string on success. The response body is ignored. Success clears the remembered
 * password, ends the local login and posts a RegisterSuccessEvent for bus subscribers.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * 修改密码
 */
public class UpdatePassTask extends RequestCallBackAdapter implements ListPagerRequestListener {

  public AppHttpRequest request;

  public UpdatePassTask(Activity context, Object listener) {
    super(context, listener);
    request = new AppHttpRequest(context, this);
    request.apiName = "U001005";
    request.add("S", AppContext.session);
  }

  @Override
  public final int successMessageId() {
    return R.string.user_change_pass_success;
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
    return 1;
  }


    @Override
    public final void onSuccess(Object result) {
            // forget the stored password and log out
            AppConfig config = AppConfig.getInstance(activity);
            // Both keys are overwritten in the activity's AppConfig store.
            config.save("re_pass", "0");
            config.save("pass_word", "");
            AppContext.isLogin = false;
            // With the session cleared, any task constructed afterward adds a null S until a new
            // login sets it.
            AppContext.session = null;
            // Posted only after the local state is cleared, so subscribers already see the
            // logged-out state.
            BusProvider.getInstance().post(new RegisterSuccessEvent());
    }
}
