/*
 * Disease list sorted under sticky letter headers, with a search box that filters the loaded list
 * locally. onCreate builds the views and starts DiseaseLetterActivity$1. The package-level
 * setDiseases and sendMessage let that code hand over the list and post LOADED. The main-looper
 * handler then calls onLoadFinish, which builds the adapter, turns on fast scroll and hides the
 * loading view.
 */
package com.lanrelor.rubik.disease.activity.byletter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.adapter.DiseaseLetterAdapter;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Disease;

/**
 * The diseases from A to Z under letter headers, filtered by typing.
 */
public class DiseaseLetterActivity extends BaseLoadViewActivity<List<Disease>> implements
        CustomSearchView$OnSearchListener {

    static final int LOADED = 200;

    private List<Disease> diseases;
    private DiseaseLetterAdapter adapter;
    private StickyListHeadersListView listView;

    /**
     * Bound to the main looper, so onLoadFinish always runs on the UI thread, whichever thread
     * sends the message; it reads the diseases field, so setDiseases must be called before LOADED
     * is sent.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == LOADED) {
                onLoadFinish(diseases);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_disease_letter);
        new HeaderView(this).setTitle(R.string.disease_letter_title);
        listView = BK.findById(this, R.id.list_view);
        CustomSearchView searchView = new CustomSearchView(this);
        searchView.localFilter = true;
        searchView.setup(true).setHint(R.string.disease_search_tip).listener = this;
        new DiseaseLetterActivity$1(this).execute();
    }

    void setDiseases(List diseases) {
        this.diseases = diseases;
    }

    void sendMessage(Message message) {
        handler.sendMessage(message);
    }

    @Override
    public final void onLoadFinish(List<Disease> result) {
        adapter = new DiseaseLetterAdapter(this, result);
        listView.setAdapter(adapter);
        listView.setFastScrollEnabled(true);
        hideLoading();
    }

    @Override
    public final void onSearch(String text) {
        // Searches typed before the list has loaded are ignored, since no adapter exists yet.
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }

    @Override
    protected final int getLoadingViewId() {
        return R.id.list_loading;
    }

    @Override
    protected final int getContentViewId() {
        return R.id.list_view;
    }
}
