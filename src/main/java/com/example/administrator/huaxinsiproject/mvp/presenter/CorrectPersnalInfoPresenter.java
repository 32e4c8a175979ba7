/*
 * Links a CorrectPersonalInfoView to the profile-editing model: attachView builds a
 * CorrectPersonalInfoImpl for the view, and correctPersonalInfo forwards the new name, userid and
 * opt to the model's correctPersoanlInfo. attachView must come first, since the model field starts
 * null.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.personalModel.CorrectPersonalInfoImpl;
import com.example.administrator.huaxinsiproject.mvp.model.personalModel.ICorrectPersonalInfoModel;
import com.example.administrator.huaxinsiproject.mvp.view.CorrectPersonalInfoView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

/**
 * 修改个人信息内容
 */
public class CorrectPersnalInfoPresenter implements BasePresenter<CorrectPersonalInfoView> {
    private Context mContext;
    private ICorrectPersonalInfoModel mICorrectPersonalInfoModel;
    public CorrectPersnalInfoPresenter(Context context)
    {
        mContext=context;
    }

    @Override
    public void attachView(CorrectPersonalInfoView correctPersonalInfoView) {
        mICorrectPersonalInfoModel=new CorrectPersonalInfoImpl(correctPersonalInfoView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 修改个人信息
     * @param context
     * @param name
     * @param userid
     * @param opt
     */
    public void correctPersonalInfo(Context context, String name, String userid, String opt)
    {
        // The arguments keep the order name, userid, opt, which puts opt last; a swapped argument
        // would still compile but send the name in opt's place.
        mICorrectPersonalInfoModel.correctPersoanlInfo(context, name, userid, opt);
    }
}
