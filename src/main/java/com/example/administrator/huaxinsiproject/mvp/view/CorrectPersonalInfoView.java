/*
 * Told whether a personal-info update succeeded, with the raw HttpResult, or why it failed.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface CorrectPersonalInfoView {
    void correctPersonalInfoSuccess(HttpResult result);
    void correctPersonalInfoFail(String msg);
}
