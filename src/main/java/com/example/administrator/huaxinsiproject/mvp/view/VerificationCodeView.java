/*
 * Extends BaseView with two callback pairs: requesting a code yields a raw HttpResult, logging in
 * yields a LoginBean, and each failure gives a message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.base.BaseView;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface VerificationCodeView extends BaseView {
    void getVerificationCodeSuccess(HttpResult baseBean);
    void getVerificationCodeFail(String msg);

    void loginSuccess(LoginBean viewBean);
    void loginFail(String msg);
}
