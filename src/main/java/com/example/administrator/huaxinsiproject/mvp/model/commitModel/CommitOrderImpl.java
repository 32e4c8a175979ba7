/*
 * Sends an order request for a CommitOrderView. commitOrder builds the Apis client through
 * RetrofitHelper, calls commitOrder with four strings, and hands the result to RxManager with an
 * RxSubscriber. That subscriber gives a CommitOrderBean to commitOrderSuccess, or a message string
 * to commitOrderFail, on the view stored by the constructor.
 */
package com.example.administrator.huaxinsiproject.mvp.model.commitModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitOrderBean;
import com.example.administrator.huaxinsiproject.mvp.view.CommitOrderView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class CommitOrderImpl implements ICommitOrderModel {
    /**
     * Assigned once in the constructor and used by both callbacks; a null view makes either
     * callback throw.
     */
    private CommitOrderView mView;

    public CommitOrderImpl(CommitOrderView view) {
        mView = view;
    }

    @Override
    public void commitOrder(Context context, String opt, String orderid, String userid, String laiyuan) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).commitOrder(opt, orderid, userid, laiyuan),
                new RxSubscriber<CommitOrderBean>(context) {
                    @Override
                    protected void _onNext(CommitOrderBean commitOrderBean) {
                        mView.commitOrderSuccess(commitOrderBean);
                    }
                    @Override
                    protected void _onError(String message) {
                        mView.commitOrderFail(message);
                    }
                });
    }
}
