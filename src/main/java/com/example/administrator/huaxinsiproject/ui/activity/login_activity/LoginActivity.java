/*
 * Signs a user in with a mobile number and an SMS verification code. The code button asks the
 * presenter to send a code and starts a 60-second TimeCount that disables the button and shows the
 * seconds left; the login button sends the code and the number to the presenter. Answers arrive
 * through the VerificationCodeView callbacks, and on code 200 loginSuccess saves the login through
 * UserController, posts LOGIN_IN, opens MainActivity and finishes. A REGISTER_FINISH event posted
 * by RegisterActivity fills in the registered phone number.
 */
package com.example.administrator.huaxinsiproject.ui.activity.login_activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.VerificationCodePresenter;
import com.example.administrator.huaxinsiproject.mvp.view.VerificationCodeView;
import com.example.administrator.huaxinsiproject.ui.activity.MainActivity;
import com.example.administrator.huaxinsiproject.utils.CheckUtil;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ActivityUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public class LoginActivity extends BaseMvpActivity<VerificationCodePresenter> implements View.OnClickListener, VerificationCodeView {


    private TextView mTitle;
    private Button mBt_login;
    private TextView mBt_register;
    private Button mBt_get_verification_code;
    private EditText mEt_mobile;
    private EditText mEt_verification_code;
    private int mCountDown = 60;
    /**
     * Holds the countdown started by the latest accepted code request, so that onDestroy can
     * cancel it.
     */
    private TimeCount mTimeCount;
    private EditText mEt_invite_id;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initViews();
        initEvents();
    }


    private void initEvents() {
        // All three clicks go to onClick, which dispatches by view id.
        mBt_login.setOnClickListener(this);
        mBt_register.setOnClickListener(this);
        mBt_get_verification_code.setOnClickListener(this);
    }


    private void initViews() {
        mBt_login = (Button) findViewById(R.id.bt_login);
        mBt_register = (TextView) findViewById(R.id.tv_register);
        mBt_get_verification_code = (Button) findViewById(R.id.bt_get_verification_code);
        mEt_mobile = (EditText) findViewById(R.id.et_phone);
        mEt_verification_code = (EditText) findViewById(R.id.et_verification_code);
    }


    @Override
    protected VerificationCodePresenter registePresenter() {
        return new VerificationCodePresenter(mContext);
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
        return R.layout.activity_login;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();

        switch (eventCode) {
            case Contansts.REGISTER_FINISH:
                // The event data is cast to String; a null or empty number leaves the phone field
                // as it is.
                String phone = (String) eventCenter.getData();
                if (phone != null && !phone.equals("")) {
                    mEt_mobile.setText(phone);
                }
                break;
            default:
                break;
        }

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
            case R.id.bt_get_verification_code:
                timerVerificationCode();
                break;
            case R.id.bt_login:
                doLogin();
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;
        }
    }

    /**
     * 进行登录
     */
    private void doLogin() {
        // A click judged a fast double click is ignored.
        if (Utils.isFastDoubleClick()) return;
        String code = mEt_verification_code.getText().toString().trim();

        // Only the code is checked here; the mobile number is sent trimmed, as typed, without its
        // own check.
        if (CheckUtil.checkCode(this, code)) {
            hideInputKeyBroad();
            showL();
            // The loading indicator shown just before this call is hidden by loginSuccess or
            // loginFail.
            mPresenter.doLogin(mContext, "denglu", code, mEt_mobile.getText().toString().trim());
        }
    }


    /**
     * 获取短信验证码
     */
    private void timerVerificationCode() {

        if (Utils.isFastDoubleClick()) return;
        String mobile = mEt_mobile.getText().toString().trim();
        // Only a number that passes checkMobile triggers both the request and the countdown.
        if (CheckUtil.checkMobile(this, mobile)) {
            hideInputKeyBroad();
            mPresenter.getVerificationCodeMethod(this, mobile, "huoquyanzhengma");
            // 60000 ms in total with a 1000 ms interval makes the label count down from about 60s,
            // then onFinish runs. The timer starts at once, whether or not the request later
            // succeeds.
            mTimeCount = new TimeCount(60000, 1000);
            mTimeCount.start();
        }
    }

    /**
     * 隐藏软键盘
     */
    protected void hideInputKeyBroad() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (focus != null && focus.getWindowToken() != null) {
            mInputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }


    /***
     * 倒计时
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Each tick reapplies the timer background and the non-clickable state and shows whole
         * seconds left; for example, 42500 ms shows "42s".
         */
        @Override
        public void onTick(long millisUntilFinished) {
            mBt_get_verification_code.setBackground(getDrawable(R.drawable.shape_verification_code_timer));
            mBt_get_verification_code.setClickable(false);
            mBt_get_verification_code.setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * Restores the normal background, clickability and label, so that a new code can be
         * requested.
         */
        @Override
        public void onFinish() {
            mBt_get_verification_code.setBackground(getDrawable(R.drawable.shape_verification_code));
            mBt_get_verification_code.setClickable(true);
            mBt_get_verification_code.setText("获取验证码");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from touching the button after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }


    @Override
    public void getVerificationCodeSuccess(HttpResult httpResult) {
        // The server's message is shown as a toast; a null result shows nothing.
        if (httpResult != null) {
            ToastUtils.toast(mContext, httpResult.getMessage());
        }
    }


    @Override
    public void getVerificationCodeFail(String message) {
        Log.e("验证码失败:", message);
    }


    @Override
    public void loginSuccess(LoginBean loginBean) {
        if (loginBean != null) {
            // Code 200 signs in, 202 asks for a correct inviter phone number, and any other code
            // shows the server's message; each branch hides the loader first.
            if (loginBean.getCode() == 200) {
                hideL();
                tip("登录成功");
                // The login is saved before LOGIN_IN is posted, so it is already stored when the
                // event goes out.
                UserController.saveLoginInfo(loginBean);
                postEventTo(Contansts.LOGIN_IN, null);
                ActivityUtils.startActivity(this, MainActivity.class);
                // Finishing removes the login screen, so Back from MainActivity does not return to
                // it.
                finish();
            } else if (loginBean.getCode() == 202) {
                hideL();
                tip("请填写正确的邀请人手机号");
            } else {
                hideL();
                tip(loginBean.getMessage());
            }
        }
    }


    @Override
    public void loginFail(String message) {
        hideL();
        Log.e("登录失败", message);
    }
}
