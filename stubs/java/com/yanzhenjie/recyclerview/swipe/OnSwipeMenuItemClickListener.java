package com.yanzhenjie.recyclerview.swipe;

/** Stands in for the older recyclerview-swipe name of SwipeMenuItemClickListener (1.1.4 renamed it). */
public interface OnSwipeMenuItemClickListener extends SwipeMenuItemClickListener {
}
