/*
 * Builds one text tab per page of a ViewPager's adapter, in a horizontal row that scrolls when the
 * tabs are wider than the strip. setViewPager creates the tabs and hooks a page listener. A tap on
 * a tab sets the pager's page, and each page change marks the matching tab selected, so tab and
 * page stay in step in both directions.
 */
package com.yaming.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap on a
 * tab selects its page; the current page's tab is marked selected.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The scroll view's only child; it holds the tabs in page order, so a tab's index equals its
     * page position.
     */
    private final LinearLayout tabs;
    private boolean shouldExpand;
    private ViewPager pager;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Tabs of equal width that fill the strip. */
    public void setShouldExpand(boolean expand) {
        // Read only when tabs are built, so it must be set before setViewPager to take effect.
        shouldExpand = expand;
        // Stretches the row to the strip's width so that tabs with weight 1 share it evenly.
        setFillViewport(expand);
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Each call adds another listener. The pager must already hold its adapter, since its
        // count and titles are read below.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        tabs.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // Padding is in pixels, not density-independent units.
            tab.setPadding(24, 16, 24, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the current page's tab at once, since no page change may follow.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A position with no tab leaves every tab unselected.
            tabs.getChildAt(i).setSelected(i == position);
        }
    }
}
