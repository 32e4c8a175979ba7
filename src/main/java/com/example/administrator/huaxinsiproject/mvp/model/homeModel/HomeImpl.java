/*
 * Runs three separate requests for one HomeFragmentView: getFiveActivity, getHotSell and
 * getBannerPicture on the Apis client from RetrofitHelper. Each method hands its call to RxManager
 * with its own RxSubscriber. Each subscriber reports only to its own success and fail pair on the
 * shared view, so a failure in one request never reaches another request's callbacks. The class
 * keeps no state besides the view, so the three methods can be called in any order and any number
 * of times.
 */
package com.example.administrator.huaxinsiproject.mvp.model.homeModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.example.administrator.huaxinsiproject.mvp.view.HomeFragmentView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class HomeImpl implements IHomeModel {
    /**
     * The only shared state, set in the constructor and read by all six callbacks; a null view
     * makes any of them throw.
     */
    private HomeFragmentView mView;

    public HomeImpl(HomeFragmentView view) {
        mView = view;
    }

    @Override
    public void getFiveActivities(Context context, String opt, String mokuai) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getFiveActivity(opt, mokuai),
                new RxSubscriber<FiveActivityBean>(context) {
                    @Override
                    protected void _onNext(FiveActivityBean fiveActivityBean) {
                        mView.getFiveActivitiesSuccess(fiveActivityBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getFiveActivitiesFail(message);
                    }
                });
    }

    @Override
    public void getHotSell(Context context, String opt, String pintai, String pageno, String userid) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getHotSell(opt, pintai, pageno, userid),
                new RxSubscriber<HotSellBean>(context) {
                    @Override
                    protected void _onNext(HotSellBean hotSellBean) {
                        mView.getHotSellSuccess(hotSellBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getHotSellFail(message);
                    }
                });
    }

    @Override
    public void getBannerPicture(Context context, String opt) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getBannerPicture(opt),
                new RxSubscriber<ActivitiesBean>(context) {
                    @Override
                    protected void _onNext(ActivitiesBean activitiesBean) {
                        mView.getBannerPictureSuccess(activitiesBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getBannerPictureFail(message);
                    }
                });
    }
}
