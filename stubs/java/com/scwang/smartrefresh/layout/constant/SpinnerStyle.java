package com.scwang.smartrefresh.layout.constant;

/** Stands in for SmartRefreshLayout 1.x's SpinnerStyle: only the style the app uses, a header fixed behind the list. */
public enum SpinnerStyle {
    FixedBehind
}
