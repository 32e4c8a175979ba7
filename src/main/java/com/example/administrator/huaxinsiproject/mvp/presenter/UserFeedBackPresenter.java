/*
 * Sends user feedback text and a contact phone to a model built around the attached view, which
 * receives the result from that model.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.personalModel.IUserFeedBackModel;
import com.example.administrator.huaxinsiproject.mvp.model.personalModel.UserFeedBackImpl;
import com.example.administrator.huaxinsiproject.mvp.view.UserFeedBackView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class UserFeedBackPresenter implements BasePresenter<UserFeedBackView>{
    private Context mContext;
    private IUserFeedBackModel mIUserFeedBackModel;

    public UserFeedBackPresenter(Context context) {
        mContext = context;
    }


    @Override
    public void attachView(UserFeedBackView view) {
        mIUserFeedBackModel =  new UserFeedBackImpl(view);
    }

    @Override
    public void detchView() {

    }

    /**
     * Forwards op, userid, contact_text and contact_phone in order with no checks here, so empty
     * text reaches the model as is; attachView must run first.
     */
    public void commitUserFeedBack(Context context,String op, String userid, String contact_text, String contact_phone) {
        mIUserFeedBackModel.commitUserFeedBack(context,op,userid,contact_text,contact_phone);
    }
}
