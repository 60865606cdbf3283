/*
 * Shows the user's list of possible symptoms, built from the app-wide shared list plus the symptom
 * passed in the intent. Items removed through the event bus are taken off both the local list and
 * the shared list. The submit button opens the possible-disease list and is enabled only when the
 * list is not empty. The header's right button opens the symptom list to add more.
 */
package com.lanrelor.rubik.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.symptom.adapter.ListItemSymptomAdapter;
import com.yaming.utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * 可能症状列表
 */
public class PossibleListAcvity extends BaseActivity {

    ListView listView;
    Button submitButton;
    TextView emptyView;

    private HeaderView headerView;
    private ListItemSymptomAdapter adapter;
    /**
     * The adapter wraps this same list object, so changes to it appear after notifyDataSetChanged.
     */
    ArrayList<ListItemPossibleSymptomModel> items;
    /**
     * Holds the possibleSymptoms list, which other screens share.
     */
    AppContext appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);

        ViewUtils.setGone(findViewById(R.id.list_bottom_view), false);
        ViewUtils.setGone(findViewById(R.id.list_empty_view), false);

        listView = BK.findById(this, R.id.list_view);
        submitButton = BK.findById(this, R.id.submit);
        emptyView = BK.findById(this, R.id.emptyview);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到可能疾病列表
                Intent intent = new Intent(PossibleListAcvity.this,PossibleDiseaseListActivity.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.header_right_small).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 跳转到症状列表
                Intent intent = new Intent(PossibleListAcvity.this,PossibleSymptomListActivity.class);
                startActivity(intent);
            }
        });

        appContext = AppContext.getInstance();

        headerView = new HeaderView(this).setRightIcon(R.drawable.ico_add);
        headerView.setTitle(R.string.symptom_possible_title);

        // When the stored flag is set, the shared symptom list is emptied once, and the flag is
        // then reset so later openings keep the list.
        if(SharedPresUtils.needClearSymptoms(this)){
            appContext.possibleSymptoms.clear();
            SharedPresUtils.setNeedClearSymptoms(this,false);
        }
        // On a fresh start the list is built from the shared symptoms and the intent; when the
        // activity is recreated, icepick's Bundles restores its state instead.
        if (savedInstanceState == null) {
            if (items == null) {
                items = new ArrayList<ListItemPossibleSymptomModel>();
            }
            items.addAll(appContext.possibleSymptoms);
            try {
                // 这里添加症状到列表
                ListItemPossibleSymptomModel item = getIntent().getParcelableExtra("item");
                for (Iterator<ListItemPossibleSymptomModel> it = items.iterator(); it
                        .hasNext(); ) {
                    ListItemPossibleSymptomModel listed = it.next();
                    // Removing any listed entry with the same id makes the intent's symptom
                    // replace it and sit at the end, so one symptom is never listed twice.
                    if (listed.id == item.id) {
                        it.remove();
                    }
                }
                items.add(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        submitButton.setText(R.string.symptom_possible_watch);
        emptyView.setText(R.string.symptom_possible_empty_tip);
        // Built after the list is filled, so the first draw already shows every item.
        adapter = new ListItemSymptomAdapter(this, items);
        // The empty view takes the list's place whenever the adapter has no rows.
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);

        // Sets the button's initial state; delete calls it again after each removal.
        updateSubmitState();
    }

    private void updateSubmitState() {
        // An empty list cannot be submitted, so the disease list is opened only when at least one
        // symptom is listed.
        if (adapter.isEmpty()) {
            submitButton.setEnabled(false);
        } else {
            submitButton.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is registered only between resume and pause, so delete events are received
        // only while it is in the foreground.
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel item) {
        items.remove(item);
        // app 共享
        appContext.possibleSymptoms.remove(item);
        adapter.notifyDataSetChanged();
        updateSubmitState();
    }
}
