/*
 * Binds a treatment card via U001010 with the session token plus whatever parameters callers add
 * through addParam, then notifies whichever of the two bind screens is the listener. There is no
 * refresh method, so the request is sent through the public request field.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.TreateCardBindActivity;
import com.lanrelor.rubik.user.TreateCardBindWithPhoneActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

public class TreateCardBindTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardBindTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001010";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {
        // The response body is not read; onSuccess does not use the result.
        return 0;
    }

    @Override
    public final void onSuccess(Object result) {
      // The phone-bind screen is checked first. A listener of neither type gets no callback.
      if (this.listener instanceof TreateCardBindWithPhoneActivity) {
        ((TreateCardBindWithPhoneActivity) this.listener).onBindSuccess();
      } else if (this.listener instanceof TreateCardBindActivity) {
        ((TreateCardBindActivity) this.listener).onBindSuccess();
      }
    }

    public final void addParam(String key, Object value) {
      request.add(key, value);
    }
}
