/*
 * Submits user feedback and reports the generic HttpResult, or an error message, to one
 * UserFeedBackView. The call is built from Apis through RetrofitHelper and subscribed through
 * RxManager.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.view.UserFeedBackView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class UserFeedBackImpl implements IUserFeedBackModel {
    private UserFeedBackView mView;
    public UserFeedBackImpl(UserFeedBackView mView){
        this.mView=mView;
    }
    @Override
    public void commitUserFeedBack(Context context, String opt, String userid, String content, String lianxiway) {
        // content and lianxiway are passed as given, and the result is only the generic HttpResult
        // rather than a dedicated bean.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).userFeedBack(opt, userid, content, lianxiway), new RxSubscriber<HttpResult>(context) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                  mView.userFeedBackSuccess(httpResult);
            }
            @Override
            protected void _onError(String message) {
                  mView.userFeedBackFail(message);
            }
        });

    }
}
