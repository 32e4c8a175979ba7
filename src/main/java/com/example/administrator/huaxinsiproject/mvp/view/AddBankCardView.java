/*
 * Receives a bank-card add outcome: the raw HttpResult, or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface AddBankCardView {
    void addBankCardSuccess(HttpResult baseBean);
    void addBankCardFail(String msg);
}
