/*
 * Passes a request for a user's messages to a model created around the view, so results reach that
 * view through the model, not through this presenter.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.homeModel.IMineMessageModel;
import com.example.administrator.huaxinsiproject.mvp.model.homeModel.MineMessageImpl;
import com.example.administrator.huaxinsiproject.mvp.view.MineMessageView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class MineMessagePresenter implements BasePresenter<MineMessageView>{
    private Context mContext;
    private IMineMessageModel mIMineMessageModel;

    public MineMessagePresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(MineMessageView view) {
        // Each call replaces the model with one bound to the new view; calling getMineMessage
        // before any attachView meets a null model.
        mIMineMessageModel = new MineMessageImpl(view);
    }

    @Override
    public void detchView() {

    }

    public void getMineMessage(Context context,String op, String userid) {
        mIMineMessageModel.getMineMessage(context,op,userid);
    }
}
