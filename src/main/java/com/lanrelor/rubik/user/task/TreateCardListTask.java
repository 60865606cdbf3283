/*
 * Loads the user's bound treatment cards with U001009 in a single request. The list array is
 * parsed into TreateCardModel objects and shown on the card manager screen.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

public class TreateCardListTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001009";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {

        List<TreateCardModel> list = new ArrayList<TreateCardModel>();
        return ParseUtil.parseList(list, json.optJSONArray("list"), TreateCardModel.class);
    }

    @Override
    public final void onSuccess(Object result) {
        // The list goes to the activity passed as context, not to the listener, so that activity
        // must be a TreateCardManagerActivity or the cast fails.
        List<TreateCardModel> list = (List<TreateCardModel>) result;
        ((TreateCardManagerActivity) this.activity).showCards(list);
    }
}
