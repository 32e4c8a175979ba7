/*
 * Fetches logistics data for a postid and reports it to one LogisticView. The request comes from
 * the Apis interface through RetrofitHelper and is subscribed through RxManager. The subscriber
 * forwards a LogisticsBean to getLogisticsSuccess, or an error message to getLogisticsFail.
 */
package com.example.administrator.huaxinsiproject.mvp.model.logisticsModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.LogisticsBean;
import com.example.administrator.huaxinsiproject.mvp.view.LogisticView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class LogisticsImpl implements ILogisticsModel {
    private LogisticView mView;
    public LogisticsImpl(LogisticView mView) {
        this.mView=mView;
    }

    @Override
    public void getLogistics(Context context, String opt, String postid) {
        // opt precedes postid, matching the interface, and the same context is given to both
        // RetrofitHelper and the subscriber.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getLogistics(opt, postid), new RxSubscriber<LogisticsBean>(context) {
            @Override
            protected void _onNext(LogisticsBean logisticsBean) {
                 mView.getLogisticsSuccess(logisticsBean);
            }
            @Override
            protected void _onError(String message) {
                    mView.getLogisticsFail(message);
            }
        });
    }
}
