/*
 * Shows hot-selling goods in a list that loads further pages on pull-up, requesting them from
 * HomeFragmentPresenter with "rexiao" and "0" and using the tbmore layout and ids. The request for
 * page 0 goes out from initViewsAndEvents when a user is logged in. The first good answer builds
 * the RecyclerView, adapter and pull-up listener, and answers to later pull-ups are appended. The
 * fields pageNum and type carry the paging state between onLoadMore and the two hot-sell
 * callbacks.
 */
package com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.ViewpagerFragmentAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.HomeFragmentPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.HomeFragmentView;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.eventbus.EventCenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class TaoBaoMoreViewPagerFragment  extends  BaseMvpFragment<HomeFragmentPresenter> implements  HomeFragmentView {

    private RecyclerView mXr_hotsell;
    private List<HotSellBean.ShangpingBean> mTaobaoBeanList = new ArrayList<>();
    private ViewpagerFragmentAdapter mAdapter;
    //刷新辅助类
    private SmartRefreshLayout smartRefreshLayout;

    //当前页
    private int pageNum = 0;
    /**
     * Stays 0 until the first pull-up; from then on every answer goes down the append branch of
     * getHotSellSuccess.
     */
    private int type =0;  //0为正常刷新  1为上拉加载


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
        return R.layout.fragment_tbmore_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //加载数据前判断是否登录
        if (!UIUtils.isUserNull()) {
            showL();
            // Needs a logged-in user because the user id is read from UserController; the page
            // sent is "0".
            mPresenter.getHotSell(mContext,"rexiao","0",""+pageNum, UserController.getCurrentUserInfo().getUserid());
        }
    }


    /**
     * 初始化 热销商品
     */
    private void initXRecyclerView(List<HotSellBean.ShangpingBean> shangping) {
        // Both views are found through getActivity(), so this method must run only while the
        // fragment is attached and its layout is in the activity's view tree.
        mXr_hotsell = (RecyclerView) getActivity().findViewById(R.id.xr_hotsell_tbmore);
        smartRefreshLayout= (SmartRefreshLayout)getActivity().findViewById(R.id.refreshlayout_tbmore);

        // A new adapter is made here only for the answer to the first request, since later answers
        // take the append path.
        mAdapter = new ViewpagerFragmentAdapter(getContext(), shangping, new OnItemClickListeners<HotSellBean.ShangpingBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HotSellBean.ShangpingBean data, int position) {
                //点击item   跳转web页面
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });
        mXr_hotsell.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXr_hotsell.setAdapter(mAdapter);


        //刷新
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity())
                .setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.colorPrimary)
                .setAccentColorId(android.R.color.white));


        /*上拉加载*/
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Incremented before sending, so the first pull-up asks for page 1. A failure rolls
                // this back.
                pageNum++;
                // Switches getHotSellSuccess to appending, so page 1 and later are added under the
                // rows already shown.
                type = 1;
                mPresenter.getHotSell(mContext,"rexiao","0",""+pageNum,UserController.getCurrentUserInfo().getUserid());
                // The footer is dismissed as soon as the request leaves; the result is handled
                // separately in the callbacks.
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers with the event bus, though onEventComming in this class does nothing with the
        // events it gets.
        return true;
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
        // Closes the loading view in every case, including null answers and answers with another
        // code.
        hideL();
        if (hotSellBean != null) {
            // Only code "200" changes the list. Other codes keep the rows shown and keep pageNum
            // as raised by onLoadMore.
            if (hotSellBean.getCode().equals("200")) {
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
                if (type == 1) {
                    // Appends after the last row: if 40 rows are shown, the new page starts at
                    // position 40.
                    mAdapter.addList(mAdapter.getItemCount(), shangping);
                    mAdapter.notifyListDataSetChanged();
                } else {
                    // First answer: builds the list and installs the pull-up listener, which is
                    // what makes paging possible.
                    initXRecyclerView(shangping);
                }
            }
        }
    }

    @Override
    public void getHotSellFail(String str) {
        hideL();
        // Gives back the page raised by onLoadMore, so the next pull-up requests the same page
        // again. The initial load never changed pageNum, so nothing is undone then.
        if (type == 1) {
            pageNum--;
        }
    }
}
