/*
 * Forwards a request for a user's orders to a model built around the attached view, which then
 * gets the success or failure callback from that model.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.personalModel.IPersonalOrderModel;
import com.example.administrator.huaxinsiproject.mvp.model.personalModel.PersonalOrderImpl;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalOrderView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class PersonalOrderPresenter implements BasePresenter<PersonalOrderView> {
    private Context mContext;
    private IPersonalOrderModel mIPersonalOrderModel;

    public PersonalOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(PersonalOrderView view) {
        mIPersonalOrderModel = new PersonalOrderImpl(view);
    }

    @Override
    public void detchView() {

    }

    public void getPersonalOrder(Context context,String op, String userid) {
        // Relies on attachView having set the model; op and userid go through in the same order
        // they arrive.
        mIPersonalOrderModel.getPersonalOrder(context,op,userid);
    }
}
