/*
 * Collects Alipay account details and an SMS code and submits them through AddAlipayPresenter,
 * which reports back through the AddAlipayView callbacks implemented here. Tapping the code button
 * checks the phone, asks the presenter to send a code and starts a 60-second TimeCount that locks
 * the button. Tapping save validates the form and submits it. Each request shows the loading
 * indicator with showL, and each success or failure callback hides it with hideL, while onDestroy
 * cancels any running timer.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.presenter.AddAlipayPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.AddAlipayView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public class AddAlipayActivity extends BaseMvpActivity<AddAlipayPresenter> implements AddAlipayView, View.OnClickListener {

    private Button mBt_alipaySave;
    private Button mBt_getAlipayCode;
    private EditText mEt_alipay_name;
    private EditText mEt_alipay_account;
    private EditText mEt_alipay_confim;
    private EditText mEt_alipay_phone;
    private EditText mEt_alipay_code;
    /**
     * Replaced by a new timer on each accepted code request; null before the first request and
     * again after onDestroy.
     */
    private TimeCount mTimeCount;

    @Override
    protected void initViewsAndEvents() {
        // super is called first so the base class setup runs ahead of this screen's. initViews
        // must precede initEvents because the listeners are attached to the buttons it looks up.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "添加支付宝", -1, null, null);
        registBack();
        initViews();
        initEvents();
    }

    private void initEvents() {
        mBt_getAlipayCode.setOnClickListener(this);
        mBt_alipaySave.setOnClickListener(this);
    }

    private void initViews() {
        mEt_alipay_name = (EditText) findViewById(R.id.et_alipay_name);
        mEt_alipay_account = (EditText) findViewById(R.id.et_alipay_account);
        mEt_alipay_confim = (EditText) findViewById(R.id.et_alipay_confim_account);
        mEt_alipay_phone = (EditText) findViewById(R.id.et_alipay_phone);
        mEt_alipay_code = (EditText) findViewById(R.id.et_alipay_code);
        mBt_alipaySave = (Button) findViewById(R.id.bt_alipay_save);
        mBt_getAlipayCode = (Button) findViewById(R.id.bt_getalipay_code);
    }

    @Override
    protected AddAlipayPresenter registePresenter() {
        return new AddAlipayPresenter(this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_alipay;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
        // Event bus binding is requested here, while onEventComming leaves every event unhandled.
        return true;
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
        switch (v.getId()) {
            case R.id.bt_getalipay_code:
                getAlipayCode();
                break;
            case R.id.bt_alipay_save:
                saveAlipay();
                break;
        }
    }

    private void saveAlipay() {
        // The checks run left to right and stop at the first false, so only the first failing
        // field's checkString call runs with its prompt. For example, with the name filled and the
        // account blank, the confirmation field is never checked.
        if (!Utils.isFastDoubleClick()
                && CheckUtils.checkString(this, mEt_alipay_name.getText().toString().trim(), "请输入姓名")
                && CheckUtils.checkString(this, mEt_alipay_account.getText().toString().trim(), "请输入支付宝账号")
                && CheckUtils.checkString(this, mEt_alipay_confim.getText().toString().trim(), "请确认账号")) {
            // Both accounts are compared after trimming, so trailing spaces in either field do not
            // count as a mismatch.
            if (!mEt_alipay_confim.getText().toString().trim().equals(mEt_alipay_account.getText().toString().trim())) {
                tip("账号不一致");
            } else if (CheckUtils.checkCode(this, mEt_alipay_code.getText().toString())) {
                showL();
                // Arguments go in the order action, phone, name, confirmed account, code. The
                // confirmed account has just been shown equal to the account field.
                mPresenter.addAlipay(this, "tianjiazfb", mEt_alipay_phone.getText().toString()
                        .trim(), mEt_alipay_name.getText().toString()
                        .trim(), mEt_alipay_confim.getText().toString()
                        .trim(), mEt_alipay_code.getText().toString()
                        .trim());
            }

        }

    }

    private void getAlipayCode() {
        if (!Utils.isFastDoubleClick()) {
            String phone = mEt_alipay_phone.getText().toString().trim();
            if (CheckUtils.checkMobile(this, phone)) {
                showL();
                // The countdown starts as soon as the request is issued, not in
                // getAlipayVerificationCodeSuccess, so the button stays locked for the full minute
                // whatever the outcome.
                mPresenter.getAddAlipayCode(this, UserController.getCurrentUserInfo().getUserid(), "huoquzhifubaoyanzhengma", phone);
                // 60000 ms in total with a 1000 ms interval gives about one tick per second for
                // one minute.
                mTimeCount = new TimeCount(60000, 1000);
                mTimeCount.start();
            }
        }
    }

    @Override
    public void getAlipayVerificationCodeSuccess(HttpResult httpResult) {
        hideL();
        // The server message is shown as it is, with no check of the response code.
        tip(httpResult.getMessage());
    }

    @Override
    public void getAlipayVerificationCodeFail(String message) {
        hideL();
        // A fixed text is shown and the message argument is not used.
        tip("验证码发送失败");
    }

    @Override
    public void addAlipaySuccess(HttpResult httpResult) {
        hideL();
        // The code is compared as a string. For anything other than "200" the server message is
        // shown and the screen stays open; only "200" closes it.
        if (!"200".equals(httpResult.getCode())) {
            tip(httpResult.getMessage());
            return;
        }
        finish();
    }

    @Override
    public void addAlipayFail(String message) {
        hideL();
        tip("添加支付宝失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep updating
        // the button of a destroyed activity.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * An inner class, so its callbacks can reach mBt_getAlipayCode and the activity's getDrawable.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mBt_getAlipayCode.setBackground(getDrawable(R.drawable.shape_verification_code_timer));
            mBt_getAlipayCode.setClickable(false);
            // Integer division gives whole seconds; for example, 59400 ms shows "59s".
            mBt_getAlipayCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the original background, clickability and label so that another code can be
            // requested.
            mBt_getAlipayCode.setBackground(getDrawable(R.drawable.shape_verification_code));
            mBt_getAlipayCode.setClickable(true);
            mBt_getAlipayCode.setText("获取验证码");
        }
    }
}
