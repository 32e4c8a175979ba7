/*
 * Base for list adapters backed by a raw List: rows and items come from the list last passed to
 * setData, and item ids equal positions.
 */
package com.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the list given to setData; subclasses make the rows.
 */
public abstract class MYBaseAdapter extends BaseAdapter {

    private List mData;

    public MYBaseAdapter(Context context) {
    }

    public void setData(List data) {
        // Keeps the caller's list itself rather than a copy, so later changes to it show after
        // another notifyDataSetChanged.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Before any setData the list is null and the adapter reports no rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
