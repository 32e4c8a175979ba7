/*
 * Links a CommitStatusView to the order-status model: attachView wraps the view in a
 * CommitStatusImpl, and getCommitStatus forwards opt and userid to it. Calling getCommitStatus
 * before attachView fails, because the model field is still null.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.commitModel.CommitStatusImpl;
import com.example.administrator.huaxinsiproject.mvp.model.commitModel.ICommitStatusModel;
import com.example.administrator.huaxinsiproject.mvp.view.CommitStatusView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class CommitStatusPresenter implements BasePresenter<CommitStatusView> {
    private Context mContext;
    private ICommitStatusModel mICommitStatusModel;
    public CommitStatusPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(CommitStatusView commitStatusView) {
        // Each attach replaces the model, so later requests go through the model built for the
        // newest view.
        mICommitStatusModel=new CommitStatusImpl(commitStatusView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 订单提交状态
     * @param context
     * @param opt
     * @param userid
     */
    public void getCommitStatus(Context context,String opt,String userid)
    {
        mICommitStatusModel.getCommitStatus(context, opt, userid);
    }
}
