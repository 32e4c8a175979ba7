/*
 * Told whether feedback was accepted, with the raw HttpResult, or why not.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface UserFeedBackView {
    void userFeedBackSuccess(HttpResult baseBean);
    void userFeedBackFail(String msg);
}
