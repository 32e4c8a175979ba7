/*
 * Shows which of six authorisation flags are set, reading one boolean per entry from shared
 * preferences and changing the matching TextView to the authorised text when the flag is true.
 * initViewsAndEvents loads the flags through initSharePrefences before initViews applies them, and
 * that order must hold. Nothing in this activity writes the flags; it only shows stored values.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.utils.SharePreferenceUtil;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

public class AuthorizationActivity extends BaseActivity {

    /**
     * One label per flag. A label whose flag is false keeps whatever text the layout gives it.
     */
    private TextView mAuth_tb;
    private TextView mAuth_tm;
    private TextView mAuth_jd;
    private TextView mAuth_wph;
    private TextView mAuth_mgj;
    private TextView mAuth_mls;

    //是否授权
    private boolean mIsTaoBaoAuth;
    private boolean mIsTianMaoAuth;
    private boolean mIsJingDongAuth;
    private boolean mIsWeiPinHuiAutho;
    private boolean mIsMoGuJieAuth;
    private boolean mIsMeiLiShuoAuth;

    //Sp
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEd;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_authorization;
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
        initTitle(true, true, false, false, false, R.drawable.left, "授权中心", -1, null, null);
        registBack();
        // Must run before initViews, which reads the flags. If the order were swapped, every flag
        // would still be false and no label would change.
        initSharePrefences();
        initViews();
    }

    private void initViews() {
        mAuth_tb = (TextView) findViewById(R.id.tv_auth_taobao);
        mAuth_tm = (TextView) findViewById(R.id.tv_auth_tianmao);
        mAuth_jd = (TextView) findViewById(R.id.tv_auth_jingdong);
        mAuth_wph = (TextView) findViewById(R.id.tv_auth_weipinhui);
        mAuth_mgj = (TextView) findViewById(R.id.tv_auth_mogujie);
        mAuth_mls = (TextView) findViewById(R.id.tv_auth_meilishuo);

        // There is no else branch, so a false flag leaves the layout's default label in place.
        if (mIsTaoBaoAuth) {
            mAuth_tb.setText("已授权");
        }
        if (mIsTianMaoAuth) {
            mAuth_tm.setText("已授权");
        }
        if (mIsJingDongAuth) {
            mAuth_jd.setText("已授权");
        }
        if (mIsWeiPinHuiAutho) {
            mAuth_wph.setText("已授权");
        }
        if (mIsMoGuJieAuth) {
            mAuth_mgj.setText("已授权");
        }
        if (mIsMeiLiShuoAuth) {
            mAuth_mls.setText("已授权");
        }

    }

    //SharePreferences
    private void initSharePrefences() {
        // Both the reader and the editor come from SharePreferenceUtil, using the base class's
        // mContext.
        mSp = SharePreferenceUtil.GetSp(mContext);
        mEd = SharePreferenceUtil.GetEd(mContext);
        // Each key defaults to false when no value is stored, so its label is left unchanged.
        mIsTaoBaoAuth = mSp.getBoolean("isTaoBaoAuth", false);
        mIsTianMaoAuth = mSp.getBoolean("isTianMaoAuth", false);
        mIsJingDongAuth = mSp.getBoolean("isJingDongAuth", false);
        // The key isWeiPinHuiAuth feeds mIsWeiPinHuiAutho. When renaming, the key string, not the
        // field name, decides which stored value is read.
        mIsWeiPinHuiAutho = mSp.getBoolean("isWeiPinHuiAuth", false);
        mIsMoGuJieAuth = mSp.getBoolean("isMoGuJieAuth", false);
        mIsMeiLiShuoAuth = mSp.getBoolean("isMeiLiShuoAuth", false);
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
