/*
 * Two callback pairs: a withdrawal returns the raw HttpResult, an account lookup returns a
 * WithDrawAccount, and failures give a message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawAccount;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface WithDrawView  {
    void withDrawSuccess(HttpResult baseBean);
    void withDrawFail(String msg);

    void getAccountSuccess(WithDrawAccount viewBean);
    void getAccountFail(String msg);
}
