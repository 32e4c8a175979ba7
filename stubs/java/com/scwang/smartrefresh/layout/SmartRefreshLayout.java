/*
 * Load-more is started from two places that share loadMore(). One is a scroll listener on the
 * RecyclerView child. The other is dispatchTouchEvent, which starts it at most once per gesture
 * because pulled is reset on each ACTION_DOWN. It does so when an upward drag beyond the touch
 * slop finds that the list cannot scroll further down.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stands in for SmartRefreshLayout 1.x: holds its list and calls the load-more listener once when the list
 * is scrolled to its end or dragged upward past it, then not again until finishLoadMore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private RecyclerView content;
    private ClassicsHeader header;
    private OnLoadMoreListener loadMoreListener;
    private boolean loading;
    private boolean pulled;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            content = (RecyclerView) child;
            content.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulled
                && downY - ev.getY() > touchSlop && !content.canScrollVertically(1)) {
            loadMore();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMore() {
        pulled = true;
        if (loadMoreListener != null && !loading) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Held behind the list; the app has no refresh path, so it is never pulled into view.
        header.setVisibility(INVISIBLE);
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }
}
