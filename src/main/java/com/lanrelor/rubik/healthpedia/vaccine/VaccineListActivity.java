/*
 * Vaccine search screen hosting a VaccineSearchFragment that starts with an empty keyword; its
 * search box forwards each search here. scope, year, month and day come from the intent on first
 * creation and from the saved bundle after that.
 */
package com.lanrelor.rubik.healthpedia.vaccine;

import android.os.Bundle;
import android.text.TextUtils;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.healthpedia.R;
import com.lanrelor.rubik.healthpedia.vaccine.task.VaccineSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

/**
 * Vaccines found by a keyword; all of them before one is typed.
 */
public class VaccineListActivity extends BaseFragmentActivity implements CustomSearchView$OnSearchListener {

    long scope;
    long year;
    long month;
    long day;

    private VaccineSearchFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_list_fragment);
        if (savedInstanceState == null) {
            scope = getIntent().getLongExtra("scope", 0);
            year = getIntent().getLongExtra("year", 0);
            month = getIntent().getLongExtra("month", 0);
            day = getIntent().getLongExtra("day", 0);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        new HeaderView(this).setTitle(R.string.vaccine_title);
        fragment = VaccineSearchFragment.newInstance("");
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();
        new CustomSearchView(this).setup(false).setHint(R.string.vaccine_search_tip).listener = this;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onSearch(String text) {
        // Only a changed keyword triggers a reload. The fragment's keyword and the task's keyword
        // parameter are both updated before refresh, so the reload uses the new text. Searching
        // "flu" twice in a row loads once, and TextUtils.equals also treats two nulls as equal.
        if (!TextUtils.equals(text, fragment.keyword)) {
            fragment.keyword = text;
            ((VaccineSearchListTask) fragment.getTask()).setKeyword(text);
            fragment.refresh();
        }
    }
}
