/*
 * A ViewPager with a flag that, when set, stops it from intercepting or handling touches, so no
 * swipe turns the page while its child views still get every touch. setScrollForbiden switches the
 * flag at any time.
 */
package com.yaming.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager whose swiping can be turned off; its pages then still get their own touches.
 */
public class HackyViewPager extends ViewPager {

    private boolean scrollForbidden;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollForbiden(boolean forbidden) {
        scrollForbidden = forbidden;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The flag is checked first, so while it is set the pager never claims the gesture and its
        // children keep it.
        return !scrollForbidden && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !scrollForbidden && super.onTouchEvent(event);
    }
}
