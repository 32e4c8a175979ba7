/*
 * Passes a personal-info request to a model created around the view given to attachView, and the
 * model reports back to that view.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.personalModel.IPersonalInfoModel;
import com.example.administrator.huaxinsiproject.mvp.model.personalModel.PersonalInfoImpl;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalInfoView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class PersonalInfoPresenter implements BasePresenter<PersonalInfoView> {
    private Context mContext;
    private IPersonalInfoModel mIPersonalInfoModel;

    public PersonalInfoPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(PersonalInfoView view) {
        // The view reaches the model only here, so attachView has to come before getPersonalInfo
        // or the model field is still null.
        mIPersonalInfoModel = new PersonalInfoImpl(view);
    }

    @Override
    public void detchView() {

    }

    public void getPersonalInfo(Context context,String op, String userid) {
        mIPersonalInfoModel.getPersonalInfo(context,op,userid);
    }
}
