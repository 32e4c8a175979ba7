/*
 * Fetches data for a GeneralizeEarningsView. getGeneralizeEarnings builds the Apis client through
 * RetrofitHelper, calls getGeneralizeEarnings with opt and userid, and hands the result to
 * RxManager with an RxSubscriber. The subscriber passes a GeneralizeEarningsBean to
 * getGeneralizeEarningsSuccess, or a message string to getGeneralizeEarningsFail, on the view
 * given to the constructor.
 */
package com.example.administrator.huaxinsiproject.mvp.model.CommissionModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.GeneralizeEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.view.GeneralizeEarningsView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class GeneralizeEarningsImpl implements IGeneralizeEarningsModel {
    /**
     * Set only by the constructor and read by both callbacks, so a null view makes either callback
     * throw.
     */
    private GeneralizeEarningsView mView;

    public GeneralizeEarningsImpl(GeneralizeEarningsView view) {
        this.mView = view;
    }

    @Override
    public void getGeneralizeEarnings(Context context, String opt, String userid) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getGeneralizeEarnings(opt, userid),
                new RxSubscriber<GeneralizeEarningsBean>(context) {
                    @Override
                    protected void _onNext(GeneralizeEarningsBean generalizeEarningsBean) {
                        mView.getGeneralizeEarningsSuccess(generalizeEarningsBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getGeneralizeEarningsFail(message);
                    }
                });
    }
}
