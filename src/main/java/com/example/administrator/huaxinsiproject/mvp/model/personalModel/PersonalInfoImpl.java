/*
 * Loads a user's profile. It hands the PersonalInfoBean, or an error message, to one
 * PersonalInfoView. The request is created from Apis through RetrofitHelper and subscribed through
 * RxManager, whose RxSubscriber sends the result to the view's success or fail callback.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalInfoBean;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalInfoView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class PersonalInfoImpl implements IPersonalInfoModel {
    /**
     * Must be non-null, because both callbacks call it directly without a check.
     */
    private PersonalInfoView mView;
    public PersonalInfoImpl(PersonalInfoView mView){
        this.mView=mView;
    }
    @Override
    public void getPersonalInfo(Context context, String opt,String userid) {
              // opt is passed before the id, matching the interface order. Each call opens a new
              // subscription.
              RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getPersonalInfo(opt,userid), new RxSubscriber<PersonalInfoBean>(context) {
                  @Override
                  protected void _onNext(PersonalInfoBean personalInfoBean) {
                        mView.getPersonalInfoSuccess(personalInfoBean);
                  }

                  @Override
                  protected void _onError(String message) {
                      mView.getPersonalInfoFail(message);
                  }
              });
    }
}
