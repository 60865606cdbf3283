/*
 * Hosts a doctor search results fragment with a search box above it. The keyword comes from the
 * intent or from saved state and seeds both the fragment and the box. A later search with a
 * different keyword updates the fragment's keyword and its task's keyword, then refreshes the
 * fragment in place instead of replacing it.
 */
package com.lanrelor.rubik.doctor02;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor02.task.DoctorSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.CustomSearchView$OnSearchListener;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DoctorSearchActivity extends BaseFragmentActivity implements CustomSearchView$OnSearchListener {

    /**
     * The current search term, kept across recreation.
     */
    String keyword;

    private DoctorSearchFragment fragment;
    private CustomSearchView searchView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.layout_search_list_fragment);

        if (savedInstanceState == null)
            keyword = getIntent().getStringExtra("keyword");
        else
            Bundles.restoreInstanceState(this, savedInstanceState);

        // On recreation a new fragment is built with the restored keyword and put into the
        // container again.
        fragment = DoctorSearchFragment.newInstance(keyword);

        // show the search results fragment in the list container
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container, fragment).commit();

        new HeaderView(this).setTitle(R.string.doctor_list_title);

        searchView = new CustomSearchView(this);
        CustomSearchView search = searchView.setup(false).setText(keyword);
        search.hintRes = R.string.doctor_search_tip;
        search.setHint(R.string.doctor_search_tip).listener = this;

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public final void onSearch(String text) {
        // Repeating the current keyword does nothing, so no extra request is made.
        if (fragment != null && !keyword.equals(text)) {

            keyword = text;
            fragment.keyword = keyword;
            ((DoctorSearchListTask) fragment.getTask()).setKeyword(text);
            fragment.refresh();
        }
    }


}
