package com.events;

import com.base.ViewHolder;

/**
 * Click on a whole RecyclerView item, with the item's data and position.
 */
public interface OnItemClickListeners<T> {

    /**
     * data is the item shown at position, typed as the list's T.
     */
    void onItemClick(ViewHolder viewHolder, T data, int position);
}
