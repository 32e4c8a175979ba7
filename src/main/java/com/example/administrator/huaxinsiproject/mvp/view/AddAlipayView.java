/*
 * Callbacks for fetching a code and adding an Alipay account: a raw HttpResult on success, a
 * message on failure.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface AddAlipayView {
    void getAlipayVerificationCodeSuccess(HttpResult baseBean);
    void getAlipayVerificationCodeFail(String msg);
    void addAlipaySuccess(HttpResult baseBean);
    void addAlipayFail(String msg);
}
