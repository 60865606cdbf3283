/*
 * Paged list of the user's booking history, which supplies PagedItemFragment with an empty list, a
 * ListUserBookHistoryTask request and a ListItemBookHistoryAdapter. Loaded data arrives in
 * onLoadFinish and passes through onItemsLoaded, which warns on an empty result before handing it
 * on. Tapping an item opens its detail page for a result, and a reply with result code 1002
 * reloads the list.
 */
package com.lanrelor.rubik.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.rubik.registration.adapter.ListItemBookHistoryAdapter;
import com.lanrelor.rubik.registration.model.ListItemRegisterBookHistoryModel;
import com.lanrelor.rubik.registration.task.ListUserBookHistoryTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.utils.Toaster;

/**
 * 预约历史列表
 */
public class UserBookHistoryFragment extends PagedItemFragment {

    /**
     * Request code for the detail page, matched in onActivityResult so only that page's reply can
     * trigger a refresh.
     */
    private final int requestCode = 111;

    public static UserBookHistoryFragment newInstance() {
        return new UserBookHistoryFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onLoadFinish(Object obj) {
        onItemsLoaded((List) obj);
    }

    @Override
    protected final List createList() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createRequest() {
        return new ListUserBookHistoryTask(getActivity(), this);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemBookHistoryAdapter(this.getActivity(), items);
    }

    @Override
    public final void onItemsLoaded(List items) {
        // An empty or null page shows a no-data toast but is still handed to the superclass.
        if (items == null || items.size() == 0) {
            Toaster.show(getActivity(), R.string.tip_no_data);
        }
        super.onItemsLoaded(items);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode
                && resultCode == 1002) {
            refresh();
        }
    }

    @Override
    public final void onListItemClick(ListView parent, View view, int position,
                                  long id) {
        super.onListItemClick(parent, view, position, id);
        // The superclass hook runs first; the item opens only when isItemClickable allows it.
        if (!isItemClickable()) return;
        ListItemRegisterBookHistoryModel item = (ListItemRegisterBookHistoryModel) parent
                .getItemAtPosition(position);
        Intent intent = new Intent(getActivity(),
                UserRegisterDetailActivity.class);
        intent.putExtra("id", item.id);
        startActivityForResult(intent, requestCode);
    }

}
