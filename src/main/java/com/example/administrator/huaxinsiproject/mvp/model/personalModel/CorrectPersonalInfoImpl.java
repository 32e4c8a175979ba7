/*
 * Sends a new name for a user to the server. It reports the generic HttpResult, or an error
 * message, to one CorrectPersonalInfoView. The call is built from Apis through RetrofitHelper and
 * subscribed through RxManager.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.view.CorrectPersonalInfoView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class CorrectPersonalInfoImpl implements ICorrectPersonalInfoModel {
    private CorrectPersonalInfoView mView;
    public CorrectPersonalInfoImpl(CorrectPersonalInfoView mView){
        this.mView=mView;
    }
    @Override
    public void correctPersoanlInfo(Context context, String name, String userid,String opt) {
        // The argument order is name, userid, opt, with opt last. This differs from the calls that
        // start with opt, and because all three are Strings, a swap would still compile.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).correctPersonalInfo(name, userid, opt), new RxSubscriber<HttpResult>(context) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                mView.correctPersonalInfoSuccess(httpResult);
            }

            @Override
            protected void _onError(String message) {
                  mView.correctPersonalInfoFail(message);
            }
        });
    }
}
