/*
 * Submits an address for an order and reports the returned MakeOrderBean, or an error message, to
 * one SaveAddressOrderView. The request is built from Apis through RetrofitHelper and subscribed
 * through RxManager.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MakeOrderBean;
import com.example.administrator.huaxinsiproject.mvp.view.SaveAddressOrderView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class SaveAddressOrderImpl implements ISaveAddressOrderModel {
    private SaveAddressOrderView mView;
    public SaveAddressOrderImpl(SaveAddressOrderView mView){
        this.mView=mView;
    }
    @Override
    public void saveAddressOrder(Context context, String opt,String usreid,String spid,
                                  String username
          , String phone, String jiedao, String diqu, String dizhi) {

        // All eight strings are forwarded in declaration order. Because every one of them is a
        // String, swapping two compiles cleanly but sends the wrong value in that field.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).saveAddressOrder(opt, usreid, spid, username, phone, jiedao,
                diqu, dizhi), new RxSubscriber<MakeOrderBean>(context) {
            @Override
            protected void _onNext(MakeOrderBean makeOrderBean) {
                 mView.saveAddressOrderSuccess(makeOrderBean);
            }

            @Override
            protected void _onError(String message) {
                 mView.saveAddressOrderFail(message);
            }
        });
    }
}
