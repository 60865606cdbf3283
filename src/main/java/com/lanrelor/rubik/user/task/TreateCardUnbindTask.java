/*
 * Unbinds a card with U001011. On success it shows a toast, removes the row at the manager
 * screen's selectedPosition from its adapter, and recalculates the list view's height.
 */
package com.lanrelor.rubik.user.task;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.user.R;
import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.yaming.httpclient.adapter.AppHttpRequest;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.utils.Toaster;

public class TreateCardUnbindTask extends RequestCallBackAdapter {

    public AppHttpRequest request;

    public TreateCardUnbindTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001011";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {
        return 0;
    }

    @Override
    public final void onSuccess(Object result) {
      // Uses the context activity, which must be a TreateCardManagerActivity.
      TreateCardManagerActivity activity = (TreateCardManagerActivity) this.activity;
      Toaster.show(activity, R.string.tip_unbind_success);
      ListItemTreatCardAdapter adapter = activity.cardAdapter;
      // The row removed is the one at selectedPosition when the response arrives, so that index
      // must still point at the unbound card.
      int position = activity.selectedPosition;
      // With three items, position 3 or -1 skips removal, as does a null list; the height is
      // recalculated either way.
      if (adapter.items != null && adapter.items.size() > position && position >= 0) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
      }
      TreateCardManagerActivity.setListViewHeight(activity.cardListView);
    }
}
