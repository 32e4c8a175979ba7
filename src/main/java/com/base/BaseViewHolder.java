/*
 * Finds a child view of a list row by id and remembers it per row, so later binds of that recycled
 * row skip findViewById.
 */
package com.base;

import android.util.SparseArray;
import android.view.View;

/**
 * View lookups for list adapters, cached in the recycled row's tag.
 */
public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View convertView, int id) {
        // The row's tag must be free for this cache: any other tag object makes this cast throw.
        SparseArray<View> views = (SparseArray<View>) convertView.getTag();
        if (views == null) {
            views = new SparseArray<>();
            convertView.setTag(views);
        }
        View view = views.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
