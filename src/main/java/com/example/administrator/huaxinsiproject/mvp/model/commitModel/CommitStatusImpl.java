/*
 * Fetches status data for a CommitStatusView. getCommitStatus builds the Apis client through
 * RetrofitHelper, calls getCommitStatus with opt and userid, and hands the result to RxManager
 * with an RxSubscriber. The subscriber sends a CommitStatusBean to getCommitStatusSuccess, or a
 * message string to getCommitStatusFail, on the view from the constructor.
 */
package com.example.administrator.huaxinsiproject.mvp.model.commitModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;
import com.example.administrator.huaxinsiproject.mvp.view.CommitStatusView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class CommitStatusImpl implements ICommitStatusModel {
    /**
     * Set once in the constructor and used by both callbacks; a null view makes either callback
     * throw.
     */
    private CommitStatusView mView;

    public CommitStatusImpl(CommitStatusView view) {
        mView = view;
    }

    @Override
    public void getCommitStatus(Context context, String opt, String userid) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getCommitStatus(opt, userid),
                new RxSubscriber<CommitStatusBean>(context) {
                    @Override
                    protected void _onNext(CommitStatusBean commitStatusBean) {
                        mView.getCommitStatusSuccess(commitStatusBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getCommitStatusFail(message);
                    }
                });
    }
}
