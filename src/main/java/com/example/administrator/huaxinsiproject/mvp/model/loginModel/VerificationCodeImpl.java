/*
 * Turns the two login requests into network calls and reports each outcome back to a single view.
 * Each method builds its request from the Apis interface obtained through RetrofitHelper and hands
 * it to RxManager with an RxSubscriber. That subscriber calls the view's success method with the
 * parsed response, or its fail method with an error message. The view is fixed at construction and
 * is shared by both calls, which use separate callback pairs.
 */
package com.example.administrator.huaxinsiproject.mvp.model.loginModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.mvp.view.VerificationCodeView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class VerificationCodeImpl implements IVerificationCodeModel {
    /**
     * Receives every result for this instance and must be non-null, because both subscribers call
     * it directly.
     */
    private VerificationCodeView mView;
    public VerificationCodeImpl(VerificationCodeView mView){
        this.mView=mView;
    }
    @Override
    public void getVerificationCode(Context context, String phoneNum,String opt) {
        // The phone number comes before opt here, both in the interface and in the Apis call,
        // which is the reverse of doLogin where opt comes first.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getVerificationCode(phoneNum,opt), new RxSubscriber<HttpResult>(context) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                  mView.getVerificationCodeSuccess(httpResult);
            }
            @Override
            protected void _onError(String message) {
                     mView.getVerificationCodeFail(message);
            }
        });
    }

    @Override
    public void doLogin(Context context,String opt,String code, String phoneNum) {
        // The opt, code and phone number are passed straight through. Their order must match the
        // Apis declaration.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).doLogin(opt, code, phoneNum), new RxSubscriber<LoginBean>(context) {
            @Override
            protected void _onNext(LoginBean loginBean) {
                 mView.loginSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.loginFail(message);
            }
        });
    }

}
