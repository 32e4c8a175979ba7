/*
 * Shows one page of hot-selling goods, requested with "rexiao" and "0", in a list given a
 * ScrolllinearLayoutManager with setScrollEnabled(false). The request goes out from
 * initViewsAndEvents when a user is logged in, and again each time the event bus delivers
 * Contansts.LOGIN_IN. Every good answer replaces the list by building a fresh adapter in
 * initXRecyclerView. There is no paging, so pageNum stays 0.
 */
package com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.ViewpagerFragmentAdapter;
import com.example.administrator.huaxinsiproject.custom.ScrolllinearLayoutManager;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.HomeFragmentPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.HomeFragmentView;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class TaoBaoViewPagerFragment  extends BaseMvpFragment<HomeFragmentPresenter> implements  HomeFragmentView {

    private RecyclerView mXr_hotsell;
    private List<HotSellBean.ShangpingBean> mTaobaoBeanList = new ArrayList<>();
    private ViewpagerFragmentAdapter mAdapter;

    //当前页
    private int pageNum = 0;
    private int type =0;
    private boolean isCanLoad ;
    private static TaoBaoViewPagerFragment taoBaoViewPagerFragment;


    @Override
    protected HomeFragmentPresenter registrPresenter() {
        return new HomeFragmentPresenter(mContext);
    }


    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }



    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_tb_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //加载数据前判断是否登录
        if (!UIUtils.isUserNull()) {
            showL();
            // pageNum is never changed in this class, so this and the login reload both ask for
            // page "0".
            mPresenter.getHotSell(mContext, "rexiao", "0", "" + pageNum, UserController.getCurrentUserInfo().getUserid());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * 初始化 热销商品
     */
    private void initXRecyclerView(List<HotSellBean.ShangpingBean> shangping) {
        // Found again on every answer, in the host activity's view tree, by an id specific to this
        // fragment.
        mXr_hotsell = (RecyclerView) getActivity().findViewById(R.id.xr_hotsell_tb);


        // Each call builds a new adapter over the latest rows and sets it on the list, so an
        // answer replaces what was shown rather than adding to it.
        mAdapter = new ViewpagerFragmentAdapter(getContext(), shangping, new OnItemClickListeners<HotSellBean.ShangpingBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HotSellBean.ShangpingBean data, int position) {
                //点击item   跳转web页面
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });
        ScrolllinearLayoutManager layoutManager = new ScrolllinearLayoutManager(mContext);
        layoutManager.setScrollEnabled(false);
        mXr_hotsell.setLayoutManager(layoutManager);
        mXr_hotsell.setAdapter(mAdapter);
    }


    /**
     * 收到事件码50时重新请求热销商品
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Event codes other than LOGIN_IN fall through the switch and are ignored.
        switch (eventCenter.getEventCode()) {
            case Contansts.LOGIN_IN:
                // Reloads without showL and without the isUserNull check, so the current user must
                // already be set when the login event arrives. The answer still goes through
                // getHotSellSuccess.
                mPresenter.getHotSell(mContext,"rexiao","0",""+pageNum, UserController.getCurrentUserInfo().getUserid());
                break;
        }
    }

    @Override
    public void getBannerPictureSuccess(ActivitiesBean activitiesBean) {

    }

    @Override
    public void getBannerPictureFail(String str) {

    }

    @Override
    public void getFiveActivitiesSuccess(FiveActivityBean fiveActivityBean) {

    }

    @Override
    public void getFiveActivitiesFail(String str) {

    }

    @Override
    public void getHotSellSuccess(HotSellBean hotSellBean) {
        // Closes the loading view even when the answer is null or its code is not "200".
        hideL();
        if (hotSellBean != null) {
            // Any other code leaves the earlier adapter and rows on screen.
            if (hotSellBean.getCode().equals("200")) {
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
               initXRecyclerView(shangping);
            }
        }
    }

    @Override
    public void getHotSellFail(String str) {
        // Only closes the loading view; the list keeps whatever it showed before.
        hideL();
    }

}
