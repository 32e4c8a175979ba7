/*
 * Shows one of five help pages picked by the integer extra about_from. The same value chooses both
 * the content layout and the title text, so the two switches must stay in step. Event bus, network
 * callbacks, translucency and custom transitions are all turned off, or left empty, through hooks
 * that return false or null.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

public class AboutContainerActivity extends BaseActivity {

    /**
     * Set from the about_from extra and read by both getContentViewLayoutID and
     * initViewsAndEvents. Bundle.getInt yields 0 when the key is missing.
     */
    private int mAbout_from;
    private String mTitleName = null;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mAbout_from = extras.getInt("about_from");
    }

    @Override
    protected int getContentViewLayoutID() {
        // There is no default case, so any value outside 1 to 5, including a missing extra read as
        // 0, returns 0 as the layout id.
        int layout = 0;
        switch (mAbout_from) {
            case 1:
                layout = R.layout.activity_about_discount;
                break;
            case 2:
                layout = R.layout.activity_about_share;
                break;
            case 3:
                layout = R.layout.activity_about_order;
                break;
            case 4:
                layout = R.layout.activity_about_commission;
                break;
            case 5:
                layout = R.layout.activity_about_others;
                break;
        }
        return layout;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Each case mirrors the same number in getContentViewLayoutID; for example, 3 pairs the
        // order layout with its title. Adding a page needs a case in both switches.
        switch (mAbout_from) {
            case 1:
                mTitleName = "关于优惠";
                break;
            case 2:
                mTitleName = "关于分享";
                break;
            case 3:
                mTitleName = "关于订单";
                break;
            case 4:
                mTitleName = "关于佣金";
                break;
            case 5:
                mTitleName = "其他问题";
                break;
        }
        // For a value outside 1 to 5, mTitleName keeps its initial null and is passed to initTitle
        // as it is.
        initTitle(true, true, false, false, false, R.drawable.left, mTitleName, -1, null, null);
        registBack();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
