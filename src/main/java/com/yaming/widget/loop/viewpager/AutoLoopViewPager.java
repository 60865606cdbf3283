/*
 * Keeps a set of dot images and an optional note text in step with the current page, refreshing
 * them on every page change and every setter call. A runnable on the main-thread handler turns the
 * page forward every INTERVAL milliseconds and posts itself again. Once startLoop is called it
 * runs until stopLoop removes it.
 */
package com.yaming.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner pager: its note shows the current page's title, its dots mark the current page, and
 * while looping it turns to the next page every few seconds, after the last back to the first.
 */
public class AutoLoopViewPager extends ViewPager {

    /**
     * Milliseconds between page turns.
     */
    private static final long INTERVAL = 4000;

    public boolean loopEnabled;

    /**
     * Dot i stands for page i, so dots must be added in page order.
     */
    private final List<ImageView> dots = new ArrayList<ImageView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView noteText;
    private int focusedRes;
    private int normalRes;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 0) {
                // Wraps to the first page: with 3 pages, page 2 goes to (2 + 1) % 3 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
            }
            // It is posted again even with no pages, so the loop keeps running until it is
            // removed.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCurrent();
            }
        });
    }

    public void setNoteText(TextView note) {
        noteText = note;
        showCurrent();
    }

    public void addDot(ImageView dot) {
        dots.add(dot);
        showCurrent();
    }

    public void setFocused(int drawableRes) {
        focusedRes = drawableRes;
        showCurrent();
    }

    public void setNormal(int drawableRes) {
        normalRes = drawableRes;
        showCurrent();
    }

    /** Turns looping on or off. */
    public void setChange(boolean change) {
        loopEnabled = change;
    }

    public void startLoop() {
        // Removing any pending run first keeps two loops from running at once.
        stopLoop();
        handler.postDelayed(advance, INTERVAL);
    }

    public void stopLoop() {
        handler.removeCallbacks(advance);
    }

    private void showCurrent() {
        int current = getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            int res = i == current ? focusedRes : normalRes;
            // A resource of 0 means it has not been set yet, so that dot is left as it is.
            if (res != 0) {
                dots.get(i).setImageResource(res);
            }
        }
        // The title is skipped while the current index is not below the adapter's page count,
        // including when there are no pages.
        if (noteText != null && getAdapter() != null && current < getAdapter().getCount()) {
            noteText.setText(getAdapter().getPageTitle(current));
        }
    }
}
