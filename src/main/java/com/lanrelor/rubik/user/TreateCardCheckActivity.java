/*
 * Paged list of treatment cards. onCreate adds a hidden load-more footer, sets an empty adapter
 * and asks TreateCardCheckTask for the first page. Each page arrives through showCards, which
 * appends it and shows the footer only while the task reports more pages. Clicking the footer asks
 * for the next page.
 */
package com.lanrelor.rubik.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardCheckTask;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.TreateCardModel;

/**
 * The account's treatment cards, page by page; the footer loads the next page.
 */
public class TreateCardCheckActivity extends BaseActivity {

    private TreateCardCheckTask task;
    private ListItemTreatCardAdapter adapter;
    private TextView footer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_check);
        new HeaderView(this).setTitle(R.string.treate_card_check_title);
        ListView listView = BK.findById(this, R.id.list_view);
        // Inflated with the list as parent but not attached, so it gets list layout params and is
        // added only once, by addFooterView.
        footer = (TextView) getLayoutInflater().inflate(R.layout.list_item_load_more, listView, false);
        footer.setText(R.string.list_load_more);
        footer.setVisibility(View.GONE);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (task.hasMore()) {
                    task.loadNextPage();
                }
            }
        });
        // Added before setAdapter, which older Android versions require for footers; false keeps
        // the footer from being selectable as a row.
        listView.addFooterView(footer, null, false);
        adapter = new ListItemTreatCardAdapter(this, new ArrayList<TreateCardModel>());
        listView.setAdapter(adapter);
        task = new TreateCardCheckTask(this, this);
        task.refresh();
    }

    public void showCards(ArrayList<TreateCardModel> cards) {
        adapter.addAll(cards);
        footer.setVisibility(task.hasMore() ? View.VISIBLE : View.GONE);
    }
}
