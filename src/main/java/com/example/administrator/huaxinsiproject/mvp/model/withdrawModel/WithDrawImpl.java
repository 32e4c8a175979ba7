/*
 * Backs the withdrawal screen with two requests through the Apis service: submitting a withdrawal
 * and fetching the account to withdraw to. Each call subscribes through RxManager and returns at
 * once. The outcome reaches the WithDrawView given at construction through a matching success or
 * fail method. The withdrawal answer is a plain HttpResult passed on unread, while the account
 * answer is parsed into WithDrawAccount.
 */
package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawAccount;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class WithDrawImpl implements IWithDrawModel {
    private WithDrawView mView;
    public WithDrawImpl(WithDrawView view)
    {
        mView=view;
    }
    /**
     * 提现
     * @param context
     * @param userid
     * @param opt
     * @param price
     */
    @Override
    public void withDrawMethod(Context context, String userid, String opt, String price,String laiyuan) {
            // price travels as a String exactly as entered, and no numeric check or formatting
            // happens here, so an empty or negative amount is passed on to Apis.withDraw
            // unchanged.
            RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).withDraw(userid,opt,price,laiyuan), new RxSubscriber<HttpResult>(context) {
                @Override
                protected void _onNext(HttpResult httpResult) {
                        mView.withDrawSuccess(httpResult);
                }

                @Override
                protected void _onError(String message) {
                        mView.withDrawFail(message);
                }
            });
    }

    /**
     * 提现账户
     * @param context
     * @param opt
     * @param userid
     */
    @Override
    public void getAccount(Context context, String opt, String userid) {
        // The argument order here is opt, userid, which differs from withDrawMethod's userid, opt.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).getAccount(opt,userid), new RxSubscriber<WithDrawAccount>(context) {
            @Override
            protected void _onNext(WithDrawAccount withDrawAccount) {
                mView.getAccountSuccess(withDrawAccount);
            }

            @Override
            protected void _onError(String message) {
                mView.getAccountFail(message);
            }
        });
    }
}
