/*
 * Sends the two steps of adding an Alipay account, asking for a verification code and then
 * submitting the account, through the Apis service. Each outcome is reported to the AddAlipayView
 * given at construction. Both requests resolve to a plain HttpResult that is passed to the view
 * unread, so the view decides whether the server accepted the request. Nothing here makes sure the
 * code is requested before addAlipay is called; that order is up to the caller.
 */
package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.view.AddAlipayView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class AddAlipayImpl implements IAddAlipayModel {
    private AddAlipayView mView;
    public AddAlipayImpl(AddAlipayView view)
    {
        mView=view;
    }
    /**
     * 验证码获取
     * @param context
     * @param userid
     * @param opt
     * @param phone
     */
    @Override
    public void getAlipayCode(Context context, String userid, String opt, String phone) {
        // Arguments are forwarded as userid, opt, phone, the same order the interface declares.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).getAddAlipayVerificationCode(userid,opt,phone), new RxSubscriber<HttpResult>(context) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                mView.getAlipayVerificationCodeSuccess(httpResult);
            }

            @Override
            protected void _onError(String message) {
                mView.getAlipayVerificationCodeFail(message);
            }
        });
    }

    /**
     * 添加支付宝
     * @param context
     * @param opt
     * @param phone
     * @param name
     * @param number
     * @param code
     */
    @Override
    public void addAlipay(Context context, String opt, String phone, String name, String number, String code) {
        // Unlike the code request, this call carries no userid; the phone, name, number and code
        // strings are sent as given.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).addApipay(opt,phone,name,number,code), new RxSubscriber<HttpResult>(context) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                mView.addAlipaySuccess(httpResult);
            }

            @Override
            protected void _onError(String message) {
                mView.addAlipayFail(message);
            }
        });
    }
}
