package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Stands in for SmartRefreshLayout 1.x's ClassicsHeader: a plain header view with the pull-to-refresh text. */
public class ClassicsHeader extends TextView {
    public ClassicsHeader(Context context) {
        super(context);
        // Fixed text; the library's header changes it with each pull state.
        setText("下拉可以刷新");
        setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }

    /** FixedBehind is the only style: SmartRefreshLayout always keeps its header behind the list. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    public ClassicsHeader setPrimaryColorId(int colorId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }

    public ClassicsHeader setAccentColorId(int colorId) {
        setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
}
