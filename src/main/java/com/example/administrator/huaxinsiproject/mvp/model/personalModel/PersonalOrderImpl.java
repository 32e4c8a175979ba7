/*
 * Loads a user's orders and reports the PersonalOrderBean, or an error message, to one
 * PersonalOrderView. The request comes from Apis through RetrofitHelper and is subscribed through
 * RxManager.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalOrderBean;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalOrderView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class PersonalOrderImpl implements IPersonalOrderModel {
    private PersonalOrderView mView;
    public PersonalOrderImpl(PersonalOrderView mView){
        this.mView=mView;
    }
    @Override
    public void getPersonalOrder(Context context, String opt,String userid) {
        // On failure the view receives only the message string and gets no bean.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getPersonalOrder(opt, userid), new RxSubscriber<PersonalOrderBean>(context) {
            @Override
            protected void _onNext(PersonalOrderBean personalOrderBean) {
                 mView.getPersonalOrderSuccess(personalOrderBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getPersonalOrderFail(message);
            }
        });
    }
}
