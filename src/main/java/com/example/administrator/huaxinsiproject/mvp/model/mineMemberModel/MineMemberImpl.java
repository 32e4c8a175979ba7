/*
 * Fetches a user's first-grade and second-grade members and reports each to one MineMemberView.
 * The two methods differ only in the Apis call, the bean type and the callbacks. Each builds its
 * request from Apis through RetrofitHelper, subscribes through RxManager, and forwards the bean or
 * the error message. The calls are independent, so they can be made in either order, and their
 * results arrive through separate callback pairs.
 */
package com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MineFirstGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;
import com.example.administrator.huaxinsiproject.mvp.view.MineMemberView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class MineMemberImpl implements IMineMemberModel {
    /**
     * Shared by both lookups, set once in the constructor, and used without a null check.
     */
    private MineMemberView mView;
    public MineMemberImpl(MineMemberView mView){
        this.mView=mView;
    }
    @Override
    public void getMineFirstGradleMember(Context context, String opt,String userid) {
           // Results from this call reach only the first-grade success and fail callbacks.
           RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getMineFirstGradle(opt, userid), new RxSubscriber<MineFirstGradleBean>(context) {
               @Override
               protected void _onNext(MineFirstGradleBean mineFirstGradleBean) {
                      mView.getMineFirstGradleMemberSuccess(mineFirstGradleBean);
               }

               @Override
               protected void _onError(String message) {
                   mView.getMineFirstGradleMemberFail(message);
               }
           });
    }

    @Override
    public void getMineSecondGradleMember(Context context, String opt, String userid) {
            // Uses the same argument order as the first-grade call, opt then userid, but reports
            // only to the second-grade callbacks.
            RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context, Apis.class).getMineSecondGradle(opt, userid), new RxSubscriber<MineSecondGradleBean>(context) {
                @Override
                protected void _onNext(MineSecondGradleBean mineSecondGradleBean) {
                     mView.getMineSecondGradleMemberSuccess(mineSecondGradleBean);
                }

                @Override
                protected void _onError(String message) {
                       mView.getMineSecondGradleMemberFail(message);
                }
            });
    }
}
