/*
 * Hosts the report search screen: a tab strip above a view pager whose pages come from
 * ReportPagerAdapter, with swiping between pages turned off.
 */
package com.lanrelor.rubik.report03;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.lanrelor.report03.R;
import com.lanrelor.rubik.report03.adapter.ReportPagerAdapter;
import com.yaming.widget.HackyViewPager;
import com.yaming.widget.PagerSlidingTabStrip;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ReportSearchActivity extends BaseFragmentActivity {
    HackyViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    private ReportPagerAdapter pagerAdapter;

    /**
     * Read by ReportSearchFragment on submit: while it is false, the patient code is not checked
     * with ValidUtils.isMediCard. Being static, it is shared by every instance.
     */
    public static boolean validateCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pager_tabs);
        new HeaderView(this).setMainStyle().setTitle(R.string.report_title);

        viewPager = BK.findById(this, R.id.pager);
        tabStrip = BK.findById(this, R.id.tabs);

        pagerAdapter = new ReportPagerAdapter(getSupportFragmentManager());
        // Stretches the tabs so they share the strip's full width.
        tabStrip.setShouldExpand(true);
        viewPager.setScrollForbiden(true);
        // Consumes touches so the pages cannot be swiped
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // setViewPager builds the tabs from the pager's adapter, so the adapter has to be set on
        // the pager first.
        tabStrip.setViewPager(viewPager);
    }
}
