/*
 * Same pattern as AboutUsActivity: the contact text gets its own title and layout, and every other
 * override comes from ServiceProtocol.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.ui.activity.ServiceProtocol;

/**
 * 客服（静态文本），同服务协议页
 */
public class ContactServiceActivity extends ServiceProtocol {

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "联系客服", -1, null, null);
        registBack();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_contact_service;
    }
}
