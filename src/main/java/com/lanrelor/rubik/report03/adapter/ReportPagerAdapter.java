/*
 * Supplies the report screen's pages. Each position both selects a report search fragment and
 * names its tab. The page count comes from the length of TITLES.
 */
package com.lanrelor.rubik.report03.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanrelor.report03.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.report03.ReportSearchFragment;

/**
 * The two search pages: assay reports (type 0) and examination reports (type 1).
 */
public class ReportPagerAdapter extends FragmentPagerAdapter {

    /**
     * The order of TITLES fixes both the page count and which position, and so which type, each
     * title labels.
     */
    private static final int[] TITLES = {R.string.report_jyd, R.string.report_jcd};

    public ReportPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is passed straight through as the fragment's type, so position 1 builds
        // ReportSearchFragment.newInstance(1).
        return ReportSearchFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is looked up through the application context on every call. A position outside
        // 0..1 throws ArrayIndexOutOfBoundsException.
        return AppContext.getInstance().getString(TITLES[position]);
    }
}
