/*
 * Builds the swipe menu for list rows: each row's right menu gets one item 70 dp wide, converted
 * to pixels with DensityUtils, and as tall as the row, while the left menu stays empty.
 */
package com.base;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.github.cytetec.library.utils.DensityUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;

/**
 * Gives every row a red delete button on its right side.
 */
public class BaseSwipeMenuCreator implements SwipeMenuCreator {

    private final Context mContext;

    public BaseSwipeMenuCreator(Context context) {
        mContext = context;
    }

    @Override
    public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // viewType is ignored, so every row type gets the same item; the Context kept from the
        // constructor is needed by SwipeMenuItem.
        swipeRightMenu.addMenuItem(new SwipeMenuItem(mContext)
                .setBackgroundColor(Color.RED)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(DensityUtils.dip2px(mContext, 70))
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
