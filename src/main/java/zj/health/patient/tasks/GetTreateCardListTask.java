/*
 * Requests the account's bound cards with the session value, parses the reply's list array into
 * TreateCardModel objects, and reports one card or a failure on the event bus. The base adapter
 * calls parse, then onSuccess or onFail. cardNo is read only in onSuccess, so it must be set
 * before the reply arrives.
 */
package zj.health.patient.tasks;

import android.app.Activity;

import com.lanrelor.resource.AppContext;
import com.yaming.httpclient.adapter.AppHttpRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.event.TaskFailEvent;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.ParseUtil;

/**
 * Finds the bound card numbered cardNo, else the first one, and posts it on the bus; with no
 * card, or when the lookup fails, it posts a TaskFailEvent.
 */
public class GetTreateCardListTask extends RequestCallBackAdapter {

    public AppHttpRequest request;
    public String cardNo;

    public GetTreateCardListTask(Activity context, Object listener) {
        super(context, listener);
        request = new AppHttpRequest(context, this);
        request.apiName = "U001009";
        request.add("S", AppContext.session);
    }

    @Override
    public final Object parse(JSONObject json) {
        // A reply without a list array yields an empty list, which onSuccess reports as a
        // TaskFailEvent with no message.
        return ParseUtil.parseList(new ArrayList<TreateCardModel>(), json.optJSONArray("list"), TreateCardModel.class);
    }

    @Override
    public final void onSuccess(Object result) {
        List<TreateCardModel> cards = (List<TreateCardModel>) result;
        if (cards.isEmpty()) {
            BusProvider.getInstance().post(new TaskFailEvent(null));
            return;
        }
        TreateCardModel chosen = cards.get(0);
        // The loop does not stop at a match, so with duplicate card numbers the last match wins; a
        // null cardNo matches nothing and leaves the first card chosen.
        for (TreateCardModel card : cards) {
            if (card.cardNo != null && card.cardNo.equals(cardNo)) {
                chosen = card;
            }
        }
        BusProvider.getInstance().post(chosen);
    }

    @Override
    public final void onFail(String message) {
        // The base class handles the message first, then the bus receives a TaskFailEvent carrying
        // it.
        super.onFail(message);
        BusProvider.getInstance().post(new TaskFailEvent(message));
    }
}
