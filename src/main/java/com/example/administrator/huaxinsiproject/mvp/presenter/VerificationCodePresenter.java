/*
 * Routes two calls, requesting a code for a phone and logging in with a code and phone, through
 * one model created around the attached view.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.loginModel.IVerificationCodeModel;
import com.example.administrator.huaxinsiproject.mvp.model.loginModel.VerificationCodeImpl;
import com.example.administrator.huaxinsiproject.mvp.view.VerificationCodeView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class VerificationCodePresenter implements BasePresenter<VerificationCodeView>{
    private Context mContext;
    private IVerificationCodeModel mIVerificationCodeModel;


    public VerificationCodePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(VerificationCodeView view) {
        // Both methods share this one model, so attaching again swaps it for both.
        mIVerificationCodeModel = new VerificationCodeImpl(view);
    }

    @Override
    public void detchView() {

    }

    /**
     * Note the phone, op order here versus op, code, phone in doLogin; both only forward and need
     * attachView first.
     */
    public void getVerificationCodeMethod(Context context,String phone,String op) {
        mIVerificationCodeModel.getVerificationCode(context,phone,op);
    }

    public void doLogin(Context context, String op, String code, String phone) {
        mIVerificationCodeModel.doLogin(context,op,code,phone);
    }
}
