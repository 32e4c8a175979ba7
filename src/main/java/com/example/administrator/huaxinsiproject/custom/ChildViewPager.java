/*
 * Records where each touch went down and hands the gesture to the parent or keeps it by comparing
 * vertical and horizontal travel from that point; the pager's own handling still runs for every
 * event.
 */
package com.example.administrator.huaxinsiproject.custom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The banner pager: keeps horizontal drags from its scrolling parent, and leaves vertical ones to it.
 */
public class ChildViewPager extends ViewPager {
    private float mDownX;
    private float mDownY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Claimed at once on down, so the parent cannot intercept before the direction is
                // known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: down at (100,100) and a move to (110,130) gives dy 30 above dx 10, so
                // the parent may take the drag; a move to (130,110) keeps it here.
                if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
