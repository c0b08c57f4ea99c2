/*
 * Turns off touch paging in a ViewPager. Intercept returns false so child views still get their
 * touches, and onTouchEvent returns false so a swipe never moves the pages. Pages change only from
 * code, such as setCurrentItem or a linked TabLayout.
 */
package com.belnoto.cricketlivescore.crick_score_utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager that pages only through its tabs, not by swiping. */
public class DCS_NonSwipeableViewPager extends ViewPager {

    public DCS_NonSwipeableViewPager(Context context) {
        super(context);
    }

    public DCS_NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
