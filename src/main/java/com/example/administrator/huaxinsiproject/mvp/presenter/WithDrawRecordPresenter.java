/*
 * Forwards a request for a user's withdrawal history to a model built around the attached view,
 * which delivers the result to that view.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.IWithDrawRecordModel;
import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.WithDrawRecordImpl;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawRecordView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class WithDrawRecordPresenter implements BasePresenter<WithDrawRecordView> {

    private Context mContext;
    private IWithDrawRecordModel mIWithDrawRecordModel;
    public WithDrawRecordPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(WithDrawRecordView view) {
        mIWithDrawRecordModel = new WithDrawRecordImpl(view);
    }

    @Override
    public void detchView() {

    }

    public void getWithDrawRecord(Context context, String op, String userid) {
        // Until attachView runs the model field is null, so this must follow it; op and userid
        // pass through unchanged.
        mIWithDrawRecordModel.getWithDrawRecord(context,op,userid);
    }
}
