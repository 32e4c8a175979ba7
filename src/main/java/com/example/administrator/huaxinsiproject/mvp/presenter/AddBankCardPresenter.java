/*
 * Connects an AddBankCardView to the bank-card model: attachView creates an AddBankCardImpl bound
 * to the view, and addBankCard forwards its seven arguments to it unchanged. Calling addBankCard
 * before attachView fails with NullPointerException, because the model field is still null.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.AddBankCardImpl;
import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.IAddBankCardModel;
import com.example.administrator.huaxinsiproject.mvp.view.AddBankCardView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class AddBankCardPresenter implements BasePresenter<AddBankCardView> {
    private Context mContext;
    private IAddBankCardModel mIAddBankCardModel;
    public AddBankCardPresenter(Context context)
    {
        mContext=context;
    }

    @Override
    public void attachView(AddBankCardView view) {
        // A new model is built on each attach, and requests already in flight keep reporting to
        // the earlier view.
        mIAddBankCardModel=new AddBankCardImpl(view);
    }

    @Override
    public void detchView() {

    }

    /**
     * 添加银行卡
     * @param context
     * @param opt
     * @param userid
     * @param phone
     * @param name
     * @param number
     * @param yihang
     */
    public void addBankCard(Context context, String opt,String userid,String phone, String name, String number, String yihang)
    {
        mIAddBankCardModel.addBankCard(context, opt,userid,phone, name, number, yihang);
    }
}
