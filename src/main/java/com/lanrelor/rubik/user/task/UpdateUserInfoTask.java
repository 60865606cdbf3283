/*
 * Saves profile edits through U001006. Only the session is added here, so profile fields must be
 * added to the public request before refresh. parse keeps just the R code. onSuccess sets result
 * code 100 on the activity when that code is 200, and posts a RegisterSuccessEvent either way.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class UpdateUserInfoTask extends RequestCallBackAdapter implements ListPagerRequestListener {

    public AppHttpRequest request;

    public UpdateUserInfoTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001006";
        request.add("S", AppContext.session);
    }

    @Override
    public final int successMessageId() {
      return R.string.update_success;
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
        // A missing R yields 0, which does not match 200, so no activity result is set.
        return json.optInt("R", 0);
    }

    @Override
    public final void onSuccess(Object result) {
        if (((Integer) result).intValue() == 200) {
            // Only an R of 200 sets this result; any other code leaves the activity's result
            // unchanged.
            activity.setResult(100);
        }
        BusProvider.getInstance().post(new RegisterSuccessEvent());
    }
}
