/*
 * Links a LogisticView to the logistics model: attachView builds a LogisticsImpl around the view,
 * and getLogistics forwards opt and an orderid to it. Because the model exists only after
 * attachView, getLogistics must not be called before it.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.logisticsModel.ILogisticsModel;
import com.example.administrator.huaxinsiproject.mvp.model.logisticsModel.LogisticsImpl;
import com.example.administrator.huaxinsiproject.mvp.view.LogisticView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class LogisticsPresenter implements BasePresenter<LogisticView> {
    private Context mContext;
    private ILogisticsModel mILogisticsModel;
    public LogisticsPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(LogisticView logisticView) {
        mILogisticsModel=new LogisticsImpl(logisticView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 物流信息
     * @param context
     * @param opt
     * @param orderid
     */
    public void getLogistics(Context context, String opt, String orderid)
    {
        // orderid is passed through untouched, and an empty id is not rejected here.
        mILogisticsModel.getLogistics(context, opt, orderid);
    }
}
