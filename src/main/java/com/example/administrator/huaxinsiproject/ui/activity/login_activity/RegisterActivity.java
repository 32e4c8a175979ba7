/*
 * Registers an account from a phone number and an inviter's phone number, calling the registration
 * API directly through RetrofitHelper and RxManager instead of through a presenter. Both numbers
 * must pass CheckUtils.checkMobile before the request is sent. The response code decides which tip
 * is shown; on 200 the activity posts REGISTER_FINISH with the phone number, which LoginActivity
 * puts in its phone field, and finishes. The return icon closes the screen, and the scanner icon
 * only shows a tip.
 */
package com.example.administrator.huaxinsiproject.ui.activity.login_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.RegisterBean;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.commonlib.base.BasePresenter;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

/**
 * Uses the raw BaseMvpActivity type because no presenter is involved; registePresenter returns
 * null.
 */
public class RegisterActivity extends BaseMvpActivity {


    private TextView mTitle;
    private ImageView mIv_return;
    private EditText mEt_phone;
    private EditText mEt_invitePhone;
    private Button mBt_register;
    private ImageView mIv_scanner;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initViews();
        initEvents();
    }

    private void initEvents() {
        mBt_register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doRegister();
            }
        });

        mIv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mIv_scanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tip("暂未开放");
            }
        });
    }

    private void doRegister() {
        // A click judged a fast double click is ignored.
        if (Utils.isFastDoubleClick()) return;

        // The phone is checked first, and the inviter's number only if the phone passes; if either
        // fails, no request is sent.
        if (CheckUtils.checkMobile(this, mEt_phone.getText().toString().trim())) {
            if (CheckUtils.checkMobile(this, mEt_invitePhone.getText().toString().trim())) {
                showL();
                // The fields are read again for the request, and the phone once more in _onNext,
                // so the posted value is whatever the field holds when the answer arrives.
                RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(this, Apis.class)
                        .getRegisterStatus("zhuce",
                                mEt_phone.getText().toString().trim(),
                                mEt_invitePhone.getText().toString().trim()),
                        new RxSubscriber<RegisterBean>(this) {
                            @Override
                            protected void _onNext(RegisterBean registerBean) {
                                hideL();
                                // Codes 200, 201 and 202 each show a tip; any other code only
                                // hides the loader and keeps the screen open.
                                if (registerBean.getCode().equals("200")) {
                                    tip("注册成功");
                                    // The trimmed phone is the event data; LoginActivity casts it
                                    // to String and puts it in its phone field.
                                    postEventTo(Contansts.REGISTER_FINISH, mEt_phone.getText().toString().trim());
                                    finish();
                                } else if (registerBean.getCode().equals("201")) {
                                    tip("邀请人错误");
                                }else if(registerBean.getCode().equals("202")){
                                    tip("账号已存在");
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // An error only hides the loader; the message is not shown.
                                hideL();
                            }
                        });
            }
        }
    }


    private void initViews() {
        mIv_return = (ImageView) findViewById(R.id.iv_register_return);
        mEt_phone = (EditText) findViewById(R.id.et_register_phone);
        mEt_invitePhone = (EditText) findViewById(R.id.et_register_invitephone);
        mBt_register = (Button) findViewById(R.id.bt_register);
        mIv_scanner = (ImageView) findViewById(R.id.iv_scanner);
    }


    @Override
    protected BasePresenter registePresenter() {
        // Null because this screen calls the API itself.
        return null;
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
        return R.layout.activity_register;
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
