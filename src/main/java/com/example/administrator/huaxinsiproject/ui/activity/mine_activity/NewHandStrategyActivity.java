/*
 * Shows a guide screen with five rows, each opening AboutContainerActivity with an int extra
 * "about_from" from 1 to 5 that says which row was tapped. initViewsAndEvents sets the title and
 * back handling, creates the shared Bundle, finds the five rows in the layout and then makes this
 * activity their click listener. The views must be found before the listeners are set. The other
 * overrides return fixed values or do nothing, which turns off translucency, event bus binding and
 * custom transitions for this screen.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

/**
 * -- 新手攻略页面
 */
public class NewHandStrategyActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout mRl_about_discount;
    private RelativeLayout mRl_about_share;
    private RelativeLayout mRl_about_order;
    private RelativeLayout mRl_about_commission;
    private RelativeLayout mRl_about_others;
    /**
     * One Bundle is reused for every row tap, and each tap overwrites the same "about_from" key,
     * so only the value written by the latest tap goes with the next launch.
     */
    private Bundle mBundle;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_hand_strategy;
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
        initTitle(true, true, false, false, false, R.drawable.left, "新手攻略", -1, null, null);
        registBack();
        // Created before the listeners are registered, so onClick never finds a null bundle.
        mBundle = new Bundle();
        initViews();
        // Must run after initViews, because the row fields stay null until findViewById assigns
        // them.
        initEvents();
    }

    private void initEvents() {
        mRl_about_discount.setOnClickListener(this);
        mRl_about_share.setOnClickListener(this);
        mRl_about_order.setOnClickListener(this);
        mRl_about_commission.setOnClickListener(this);
        mRl_about_others.setOnClickListener(this);
    }

    private void initViews() {
        mRl_about_discount = (RelativeLayout) findViewById(R.id.rl_about_discount);
        mRl_about_share = (RelativeLayout) findViewById(R.id.rl_about_share);
        mRl_about_order = (RelativeLayout) findViewById(R.id.rl_about_order);
        mRl_about_commission = (RelativeLayout) findViewById(R.id.rl_about_commission);
        mRl_about_others = (RelativeLayout) findViewById(R.id.rl_about_others);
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

    @Override
    public void onClick(View v) {
        // Maps each row id to an about_from code: discount 1, share 2, order 3, commission 4,
        // others 5. For example, tapping rl_about_order puts 3 into the bundle and passes it to
        // readyGo with AboutContainerActivity. Any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_about_discount:
                mBundle.putInt("about_from", 1);
                readyGo(AboutContainerActivity.class, mBundle);
                break;
            case R.id.rl_about_share:
                mBundle.putInt("about_from", 2);
                readyGo(AboutContainerActivity.class, mBundle);
                break;
            case R.id.rl_about_order:
                mBundle.putInt("about_from", 3);
                readyGo(AboutContainerActivity.class, mBundle);
                break;
            case R.id.rl_about_commission:
                mBundle.putInt("about_from", 4);
                readyGo(AboutContainerActivity.class, mBundle);
                break;
            case R.id.rl_about_others:
                mBundle.putInt("about_from", 5);
                readyGo(AboutContainerActivity.class, mBundle);
                break;
            default:
                break;
        }
    }


}
