/*
 * Fetches monthly earnings for a user. It hands the resulting MonthEarningsBean, or an error
 * message, to one MonthEaringsView. The request is built from Apis through RetrofitHelper and
 * subscribed through RxManager, and the subscriber chooses the success or fail callback.
 */
package com.example.administrator.huaxinsiproject.mvp.model.monthEarningsModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MonthEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.view.MonthEaringsView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class MonthEarningsImpl implements IMonthEarningsModel {
    private MonthEaringsView mView;
    public MonthEarningsImpl(MonthEaringsView mView){
        this.mView=mView;
    }
    @Override
    public void getMonthEarnings(Context context, String userid, String opt) {
        // Unlike most requests in these models, userid is passed before opt, both in the interface
        // and in the Apis call, so callers must keep that order.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).getMonthEarnings(userid, opt), new RxSubscriber<MonthEarningsBean>(context) {
            @Override
            protected void _onNext(MonthEarningsBean monthEarningsBean) {
                 mView.getMonthEarningsSuccess(monthEarningsBean);
            }

            @Override
            protected void _onError(String message) {
                   mView.getMonthEarningFail(message);
            }
        });
    }
}
