/*
 * Passes a monthly-earnings request to a model created around the view given to attachView;
 * replies go from that model to the view directly.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.monthEarningsModel.IMonthEarningsModel;
import com.example.administrator.huaxinsiproject.mvp.model.monthEarningsModel.MonthEarningsImpl;
import com.example.administrator.huaxinsiproject.mvp.view.MonthEaringsView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class MonthEarningsPresenter implements BasePresenter<MonthEaringsView> {
    private Context mContext;
    private IMonthEarningsModel mIMonthEarningsModel;

    public MonthEarningsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(MonthEaringsView view) {
        mIMonthEarningsModel = new MonthEarningsImpl(view);
    }

    @Override
    public void detchView() {

    }

    public void getMonthEarnings(Context context, String userid, String op) {
        // Arguments go on unchanged in userid, op order, unlike the op, userid order of the other
        // presenters here; calling this before attachView hits a null model.
        mIMonthEarningsModel.getMonthEarnings(context,userid,op);
    }
}
