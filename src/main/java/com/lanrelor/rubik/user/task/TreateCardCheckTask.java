/*
 * Uses an AppHttpPageRequest carrying the session token captured at construction. Each page's list
 * array is parsed into TreateCardModel objects and handed to the card check screen. hasMore defers
 * to the page request's own paging state.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.TreateCardCheckActivity;
import com.yaming.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.utils.ParseUtil;

/**
 * Paged query (U001008) of treatment cards. refresh restarts from the first page, and loadNextPage
 * fetches the next one.
 */
public class TreateCardCheckTask extends RequestCallBackAdapter implements ListPagerRequestListener {

  public AppHttpPageRequest pageRequest;

  public TreateCardCheckTask(Activity context, Object listener) {
    super(context, listener);
    pageRequest = new AppHttpPageRequest(context, this);
    pageRequest.apiName = "U001008";
    pageRequest.add("S", AppContext.session);
  }

  @Override
  public final Object parse(JSONObject json) {

    // A new list is created on every parse, so no cards carry over between pages inside this task.
    ArrayList<TreateCardModel> list = new ArrayList<TreateCardModel>();
    return ParseUtil.parseList(list, json.optJSONArray("list"), TreateCardModel.class);
  }

  @Override
  public final void onSuccess(Object result) {
    // The listener must be a TreateCardCheckActivity; any other type fails the cast with
    // ClassCastException.
    ArrayList<TreateCardModel> list = (ArrayList<TreateCardModel>) result;
    ((TreateCardCheckActivity) this.listener).showCards(list);
  }

  @Override
  public final void refresh() {
    pageRequest.requestFirst();
  }

  @Override
  public final void loadNextPage() {
    pageRequest.request();
  }

  @Override
  public final boolean hasMore() {
    return pageRequest.hasMore();
  }
}
