/*
 * Sends withdrawal requests and account lookups through one model built around the attached view,
 * which receives both outcomes from that model.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.IWithDrawModel;
import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.WithDrawImpl;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class WithDrawPresenter implements BasePresenter<WithDrawView>{
    private Context mContext;
    private IWithDrawModel mIWithDrawModel;

    public WithDrawPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(WithDrawView view) {
        mIWithDrawModel = new WithDrawImpl(view);
    }

    @Override
    public void detchView() {

    }


    /**
     * money travels as an unchecked string; note the userid, op order here versus op, userid in
     * getAccount, and that attachView must come first.
     */
    public void withDrawMethod(Context context,String userid,String op,String money,String laiyuan) {
        mIWithDrawModel.withDrawMethod(context,userid,op,money,laiyuan);
    }

    public void getAccount(Context context, String op, String userid) {
        mIWithDrawModel.getAccount(context,op,userid);
    }
}
