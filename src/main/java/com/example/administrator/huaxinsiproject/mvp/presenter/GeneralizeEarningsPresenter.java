/*
 * Links a GeneralizeEarningsView to the earnings model: attachView creates a
 * GeneralizeEarningsImpl bound to the view, and getGeneralizeEarnings hands opt and userid to it.
 * The presenter stores nothing about the result, and calling the request before attachView throws
 * NullPointerException.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.CommissionModel.GeneralizeEarningsImpl;
import com.example.administrator.huaxinsiproject.mvp.model.CommissionModel.IGeneralizeEarningsModel;
import com.example.administrator.huaxinsiproject.mvp.view.GeneralizeEarningsView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class GeneralizeEarningsPresenter implements BasePresenter<GeneralizeEarningsView> {
    private Context mContext;
    private IGeneralizeEarningsModel mIGeneralizeEarningsModel;
    public GeneralizeEarningsPresenter(Context context)
    {
        mContext=context;
    }

    @Override
    public void attachView(GeneralizeEarningsView generalizeEarningsView) {
        // Replaces any earlier model, so requests made after this go through the model built for
        // this view.
        mIGeneralizeEarningsModel=new GeneralizeEarningsImpl(generalizeEarningsView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 推广赚钱
     * @param context
     * @param opt
     * @param userid
     */
    public void getGeneralizeEarnings(Context context, String opt, String userid)
    {
        mIGeneralizeEarningsModel.getGeneralizeEarnings(context, opt, userid);
    }
}
