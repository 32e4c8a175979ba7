package com.example.administrator.huaxinsiproject.custom;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A vertical list whose own scrolling can be switched off, for lists inside a scrolling parent.
 */
public class ScrolllinearLayoutManager extends LinearLayoutManager {
    /**
     * Defaults to true, so the manager behaves like a plain LinearLayoutManager until this is set.
     */
    private boolean isScrollEnabled = true;

    public ScrolllinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // When false, the list never scrolls itself vertically, and drags are left to the parent.
        return isScrollEnabled && super.canScrollVertically();
    }
}
