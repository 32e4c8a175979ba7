/*
 * Fetches the user's withdrawal history through the Apis service and delivers it, parsed as
 * WithDrawRecordBean, to the WithDrawRecordView given at construction. On failure it delivers the
 * error message instead. The request returns at once, and the answer arrives later through the
 * subscriber callbacks.
 */
package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawRecordBean;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawRecordView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class WithDrawRecordImpl implements IWithDrawRecordModel {
    private WithDrawRecordView mView;
    public WithDrawRecordImpl(WithDrawRecordView view)
    {
        mView=view;
    }
    @Override
    public void getWithDrawRecord(Context context, String opt, String userid) {
        // opt and userid are forwarded in that order, and the parsed record is handed to the view
        // without further checks.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).getWithDrawRecord(opt,userid), new RxSubscriber<WithDrawRecordBean>(context) {
            @Override
            protected void _onNext(WithDrawRecordBean withDrawRecordBean) {
                mView.getWithDrawRecordSuccess(withDrawRecordBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getWithDrawRecordFail(message);
            }
        });
    }
}
