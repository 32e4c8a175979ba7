package com.github.cytetec.library.widgets.itemdecoration;

import android.content.Context;

/**
 * The support library's list divider; orientation 1 (vertical) puts it between rows.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    /**
     * orientation is 0 (horizontal) or 1 (vertical). Any other value throws.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
