/*
 * Submits a new bank card through the Apis service and passes the server's HttpResult, or the
 * error message, to the AddBankCardView supplied at construction. The call returns at once, and
 * the view learns the outcome only through addBankCardSuccess or addBankCardFail. The result is
 * handed over without being inspected.
 */
package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.view.AddBankCardView;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class AddBankCardImpl implements IAddBankCardModel {
    private AddBankCardView mView;
    public AddBankCardImpl(AddBankCardView view)
    {
        mView=view;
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
    @Override
    public void addBankCard(Context context, String opt, String userid, String phone, String name, String number, String yihang) {
        // All six strings, including yihang, go to Apis.addBankCard in the order received, with no
        // validation.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).addBankCard(opt,userid,phone,name,number,yihang), new RxSubscriber<HttpResult>(context) {

            @Override
            protected void _onNext(HttpResult httpResult) {
                mView.addBankCardSuccess(httpResult);
            }

            @Override
            protected void _onError(String message) {
                mView.addBankCardFail(message);
            }
        });
    }
}
