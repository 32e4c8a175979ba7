/*
 * Fetches message data for a MineMessageView. getMineMessage builds the Apis client through
 * RetrofitHelper, calls getMineMessage with opt and userid, and hands the result to RxManager with
 * an RxSubscriber. The subscriber sends a MineMessageBean to getMineMessageSuccess, or a message
 * string to getMineMessageFail, on the view from the constructor.
 */
package com.example.administrator.huaxinsiproject.mvp.model.homeModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MineMessageBean;
import com.example.administrator.huaxinsiproject.mvp.view.MineMessageView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class MineMessageImpl implements IMineMessageModel {
    /**
     * Set once in the constructor and read by both callbacks; a null view makes either callback
     * throw.
     */
    private MineMessageView mView;

    public MineMessageImpl(MineMessageView view) {
        mView = view;
    }
    @Override
    public void getMineMessage(Context mContext, String opt, String userid) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(mContext, Apis.class).getMineMessage(opt, userid),
                new RxSubscriber<MineMessageBean>(mContext) {
                    @Override
                    protected void _onNext(MineMessageBean mineMessageBean) {
                        mView.getMineMessageSuccess(mineMessageBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getMineMessageFail(message);
                    }
                });
    }
}
