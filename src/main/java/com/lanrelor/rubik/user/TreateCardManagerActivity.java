/*
 * Screen of the account's bound treatment cards. TreateCardListTask loads them on create, and
 * again whenever TreateCardBindActivity, started for REQUEST_BIND, ends with RESULT_OK. Each load
 * arrives in showCards, which builds a new adapter and stretches the list to its full height. A
 * tap returns the card only when the screen was started with the action "select_treate_card". A
 * confirmed long press records the row in selectedPosition and sends TreateCardUnbindTask with
 * that card's number.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardListTask;
import com.lanrelor.rubik.user.task.TreateCardUnbindTask;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.TreateCardModel;

/**
 * The treatment cards bound to the account: add one, unbind one by a long press, or, started
 * with the action "select_treate_card", tap one to hand it back.
 */
public class TreateCardManagerActivity extends BaseActivity {

    private static final int REQUEST_BIND = 1;

    public ListItemTreatCardAdapter cardAdapter;
    /**
     * Stays -1 until an unbind is confirmed, and then holds the position of the row confirmed
     * last.
     */
    public int selectedPosition = -1;
    public ListView cardListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_manager);
        new HeaderView(this).setTitle(R.string.treate_card_manager_title);
        cardListView = BK.findById(this, R.id.list_view);
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if ("select_treate_card".equals(getIntent().getAction())) {
                    // The tapped card goes back under the extra key "data"; in any other mode a
                    // tap does nothing.
                    setResult(RESULT_OK, new Intent().putExtra("data", cardAdapter.getItem(position)));
                    finish();
                }
            }
        });
        cardListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                new AlertDialog.Builder(TreateCardManagerActivity.this)
                        .setTitle(R.string.tip)
                        .setMessage(R.string.tip_unbind_confirm)
                        .setNegativeButton(R.string.tip_cancel, null)
                        .setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // position is final so the dialog's listener can still use it
                                // after onItemLongClick has returned.
                                selectedPosition = position;
                                TreateCardUnbindTask task = new TreateCardUnbindTask(
                                        TreateCardManagerActivity.this, TreateCardManagerActivity.this);
                                task.request.add("card_no", cardAdapter.getItem(position).cardNo);
                                task.request.request();
                            }
                        }).show();
                // Returning true consumes the long press, so the same touch does not also fire
                // onItemClick.
                return true;
            }
        });
        findViewById(R.id.add_treate_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TreateCardManagerActivity.this, TreateCardBindActivity.class),
                        REQUEST_BIND);
            }
        });
        new TreateCardListTask(this, this).request.request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_BIND && resultCode == RESULT_OK) {
            new TreateCardListTask(this, this).request.request();
        }
    }

    public void showCards(List<TreateCardModel> cards) {
        // Each load gets a fresh adapter, so a reload replaces the rows instead of adding to them.
        cardAdapter = new ListItemTreatCardAdapter(this, cards);
        cardListView.setAdapter(cardAdapter);
        setListViewHeight(cardListView);
    }

    /**
     * Makes the list as tall as its rows, for a list inside a scroll view.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Before showCards has set an adapter there is nothing to measure.
        if (adapter == null) {
            return;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            // Zero specs mean unspecified, so each row reports its own natural height.
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 3 rows of 120 px with 2 px dividers give 360 + 2 × 2 =
        // 364. max keeps an empty list from getting a negative divider total.
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
