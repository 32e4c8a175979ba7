/*
 * Links a MineMemberView to the member model, which attachView creates as a MineMemberImpl around
 * the view. The first-level and second-level lookups take the same opt and userid and differ only
 * in which model method they call. attachView must come first, because the model is null before
 * it.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel.IMineMemberModel;
import com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel.MineMemberImpl;
import com.example.administrator.huaxinsiproject.mvp.view.MineMemberView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class MineMemberPresenter implements BasePresenter<MineMemberView> {
    private Context mContext;
    private IMineMemberModel mIMineMemberModel;
    public MineMemberPresenter(Context context)
    {
        mContext=context;
    }

    @Override
    public void attachView(MineMemberView mineMemberView) {
        // Replaces any earlier model, so later calls go through the model built for this view.
        mIMineMemberModel=new MineMemberImpl(mineMemberView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 会员一级分销
     * @param context
     * @param opt
     * @param userid
     */
    public void getMineFirstGradleMember(Context context, String opt, String userid)
    {
        mIMineMemberModel.getMineFirstGradleMember(context, opt, userid);
    }

    /**
     * 会员二级分销
     * @param context
     * @param opt
     * @param userid
     */
    public void getMineSecondGradleMember(Context context, String opt, String userid)
    {
        mIMineMemberModel.getMineSecondGradleMember(context, opt, userid);
    }
}
