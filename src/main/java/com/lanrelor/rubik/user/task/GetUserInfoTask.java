/*
 * Requests the current session's user profile. When the listener is the profile-editing screen, it
 * saves the profile as a UserModel and fills that screen's form from stored configuration. The
 * session token is added in the constructor, so it must already be set in AppContext when the task
 * is built. refresh sends the request, parse turns the JSON into a UserInfoModel, and onSuccess
 * consumes it.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.UpdateUserInfoActivity;
import com.lanrelor.rubik.user.model.UserInfoModel;
import com.lanrelor.rubik.user.model.UserModel;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * Fetches the logged-in user's profile through U001007 in one unpaged request, so loadNextPage does
 * nothing and hasMore is always false.
 */
public class GetUserInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public GetUserInfoTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001007";
        // The session is read once here, so a later change to AppContext.session does not reach
        // this request.
        request.add("S", AppContext.session);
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
        return new UserInfoModel(json);
    }

    @Override
    public final void onSuccess(Object result) {
        UserInfoModel model = (UserInfoModel) result;
        // Any other listener gets no callback and the parsed profile is dropped.
        if (this.listener instanceof UpdateUserInfoActivity) {
          UpdateUserInfoActivity activity = (UpdateUserInfoActivity) this.listener;
          // store the fetched info, then fill the form from the stored values
          UserModel user = new UserModel();
          user.id = model.id;
          user.sex = model.sex;
          user.realName = model.realName;
          user.idCard = model.idCard;
          user.treateCard = model.treateCard;
          user.phone = model.phone;
          user.address = model.address;
          user.save(activity);
          // These values come from the activity's config store rather than from model, so what the
          // form shows depends on what UserModel.save wrote under these keys.
          String idCard = activity.appConfig.get("id_card");
          String realName = activity.appConfig.get("real_name");
          String treateCard = activity.appConfig.get("treate_card");
          activity.addressInput.setText(activity.appConfig.get("addresss"));
          // Sex is read through the static AppConfig store rather than the activity's instance.
          // Only the value "1" checks the male button; anything else, including a missing value,
          // checks female.
          if ("1".equals(AppConfig.getStoredValue("user_sex"))) {
            activity.maleRadio.setChecked(true);
          } else {
            activity.femaleRadio.setChecked(true);
          }
          activity.nameInput.setText(realName);
          activity.idCardInput.setText(idCard);
          activity.treateCardInput.setText(treateCard);
        }
    }
}
