/*
 * Builds one invitation sentence around the current user's phone number and shows the number on
 * screen. The share button opens a bottom share panel. The panel's item callback either puts that
 * sentence on the clipboard or sends it as plain text through a system chooser. mInvitation is
 * filled once in initViewsAndEvents and read by every later tap.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;

import todaynews.iseeyou.com.commonlib.widgets.SharePopUpwindow;
import todaynews.iseeyou.com.commonlib.widgets.SharePopUpwindowForToday;

/**
 * 分享赚钱: the user's phone is the inviter phone a new user enters when registering. The share
 * panel hands the invitation text to the system share sheet, or copies it.
 */
public class ShareEarningActivity extends BaseActivity {

    private String mInvitation;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "分享赚钱", -1, null, null);
        registBack();
        // Assumes a logged-in user, since the phone is read straight off the current user.
        String phone = UserController.getCurrentUserInfo().getPhone();
        ((TextView) findViewById(R.id.tv_share_phone)).setText(phone);
        mInvitation = "我在用花芯思购物返利，注册时填写邀请人手机号" + phone + "，和我一起赚钱吧！";

        findViewById(R.id.bt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new panel is made for each tap, and it is final so the callback can dismiss
                // that same instance.
                final SharePopUpwindowForToday popup = new SharePopUpwindowForToday(ShareEarningActivity.this);
                popup.setItemCallBack(new SharePopUpwindow.OnShareBroadItemLisener() {
                    @Override
                    public void itemShareItemBroadClick(String msg) {
                        // The panel is closed before acting, so neither the chooser nor the tip
                        // opens over it.
                        popup.dismiss();
                        // Only the 复制链接 item copies; every other item label goes to the system
                        // share sheet.
                        if (msg.equals("复制链接")) {
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            clipboard.setPrimaryClip(ClipData.newPlainText("邀请", mInvitation));
                            tip("已复制");
                        } else {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, mInvitation);
                            // The tapped item's label becomes the chooser title, but the chooser
                            // lists every app that accepts text/plain, not only the one named.
                            startActivity(Intent.createChooser(intent, msg));
                        }
                    }
                });
                popup.showAtBottom(ShareEarningActivity.this);
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share_earning;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
