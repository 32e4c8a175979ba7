package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.homeModel.HomeImpl;
import com.example.administrator.huaxinsiproject.mvp.model.homeModel.IHomeModel;
import com.example.administrator.huaxinsiproject.mvp.view.HomeFragmentView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

/**
 * 主页Presneter层
 */
public class HomeFragmentPresenter implements BasePresenter<HomeFragmentView> {

    /**
     * Kept from the constructor but not used; each request gets its own context argument.
     */
    private Context mContext;
    private IHomeModel mIHomeModel;
    public HomeFragmentPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(HomeFragmentView homeFragmentView) {
        // All three home requests go through this one model, so they share one view.
        mIHomeModel=new HomeImpl(homeFragmentView);
    }

    /**
     * Empty; the view is not released.
     */
    @Override
    public void detchView() {

    }

    /**
     * 获得五个活动数据
     * @param context
     * @param opt
     * @param mokuai
     */
    public void getFiveActivities(Context context,String opt,String mokuai)
    {
        // Each call starts its own request; HomeFragment asks the next module only once one answered.
        mIHomeModel.getFiveActivities(context,opt,mokuai);
    }

    /**
     * 获得推荐商品
     * @param context
     * @param opt
     * @param pintai
     * @param pageno
     * @param userid
     */
    public void getHotSell(Context context,String opt,String pintai,String pageno,String userid)
    {
        mIHomeModel.getHotSell(context, opt, pintai, pageno, userid);
    }

    /**
     * 获得banner图片
     * @param context
     * @param opt
     */
    public void getBannerPicture(Context context,String opt)
    {
        mIHomeModel.getBannerPicture(context, opt);
    }
}
