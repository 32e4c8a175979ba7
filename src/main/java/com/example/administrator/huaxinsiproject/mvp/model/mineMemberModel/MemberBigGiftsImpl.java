/*
 * Loads the member gift list and requests payment information, reporting both to one
 * MemberBigGiftsView. Each method builds its call from the Apis interface through RetrofitHelper
 * and subscribes through RxManager. The parsed bean goes to a success callback and the error
 * message goes to a fail callback. The two requests share the view but use separate callback
 * pairs, so a gift result is never delivered as a payment result.
 */
package com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.mvp.bean.PayBean;
import com.example.administrator.huaxinsiproject.mvp.view.MemberBigGiftsView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class MemberBigGiftsImpl implements IMemberBigGiftsModel {
    /**
     * Shared by both requests and set once in the constructor. It must be non-null, because the
     * callbacks use it without a check.
     */
    private MemberBigGiftsView mView;
    public MemberBigGiftsImpl(MemberBigGiftsView mView) {
        this.mView=mView;
    }
    @Override
    public void getMemberBigGifts(Context context, String opt) {
        // Only opt is sent, so no user id takes part in this lookup.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getMemberBigGifts(opt), new RxSubscriber<MemberBigGifts>(context) {
            @Override
            protected void _onNext(MemberBigGifts memberBigGifts) {
                  mView.getBigGiftsSuccess(memberBigGifts);
            }

            @Override
            protected void _onError(String message) {
                 mView.getBigGiftsFail(message);
            }
        });
    }

    /**
     * orderid, zhifu and price are forwarded unchanged to payMoney. Callers must supply them in this
     * exact order.
     */
    @Override
    public void getPayInfo(Context context, String opt, String orderid, String zhifu, String price) {
        // The interface calls this getPayInfo, but the Apis method invoked is payMoney, and its
        // result arrives as a PayBean.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).payMoney(opt, orderid, zhifu, price), new RxSubscriber<PayBean>(context) {
            @Override
            protected void _onNext(PayBean payBean) {
                  mView.getPaySuccess(payBean);
            }
            @Override
            protected void _onError(String message) {
                   mView.getPayFail(message);
            }
        });
    }
}
