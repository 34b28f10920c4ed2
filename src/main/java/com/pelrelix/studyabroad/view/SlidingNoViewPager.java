/*
 * Keeps a ViewPager from reacting to swipes until setScanScroll(true) is called; while the flag is
 * false, both touch entry points report the event as unhandled.
 */
package com.pelrelix.studyabroad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class SlidingNoViewPager extends ViewPager {
    /**
     * Starts false, so a fresh pager ignores swipes.
     */
    private boolean isCanScroll = false;

    public SlidingNoViewPager(Context context) {
        super(context);
    }

    public SlidingNoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is off the ViewPager's own drag handling is
        // never run.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
