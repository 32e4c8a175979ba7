/*
 * Shows a fixed text page from its layout under a title bar with a back button. AboutUsActivity
 * and ContactServiceActivity extend it, replacing the title and layout while keeping its other
 * overrides.
 */
package com.example.administrator.huaxinsiproject.ui.activity;

import android.os.Bundle;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;

/**
 * 合伙人服务协议（静态文本）
 */
public class ServiceProtocol extends BaseActivity {

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "花芯思合伙人服务协议", -1, null, null);
        registBack();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_service_protocol;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
