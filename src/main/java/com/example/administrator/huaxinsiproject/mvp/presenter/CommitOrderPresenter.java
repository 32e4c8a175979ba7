/*
 * Links a CommitOrderView to the order-submission model: attachView creates a CommitOrderImpl
 * around the view, and commitOrder passes opt, orderid, userid and laiyuan to it unchanged. The
 * presenter keeps no result itself and returns nothing from commitOrder.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.commitModel.CommitOrderImpl;
import com.example.administrator.huaxinsiproject.mvp.model.commitModel.ICommitOrderModel;
import com.example.administrator.huaxinsiproject.mvp.view.CommitOrderView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class CommitOrderPresenter implements BasePresenter<CommitOrderView> {
    private Context mContext;
    private ICommitOrderModel mICommitOrderModel;
    public CommitOrderPresenter(Context context)
    {

        mContext=context;
    }
    @Override
    public void attachView(CommitOrderView commitOrderView) {
        mICommitOrderModel=new CommitOrderImpl(commitOrderView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 提交订单
     * @param context
     * @param opt
     * @param orderid
     * @param userid
     * @param laiyuan
     */
    public void commitOrder(Context context, String opt, String orderid, String userid, String laiyuan)
    {
        // Throws NullPointerException if attachView has not been called, since the model is
        // created only there.
        mICommitOrderModel.commitOrder(context, opt, orderid, userid, laiyuan);
    }
}
