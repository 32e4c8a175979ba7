package com.base;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter of a SwipeMenuRecyclerView list.
 */
public abstract class BaseSwipeBackAdapter extends RecyclerView.Adapter<ViewHolder> {
}
