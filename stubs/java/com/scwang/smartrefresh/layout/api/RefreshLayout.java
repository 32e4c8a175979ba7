package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/** Stands in for SmartRefreshLayout 1.x's RefreshLayout: what a load-more listener may call. */
public interface RefreshLayout {
    ViewGroup getLayout();

    void finishLoadMore();
}
