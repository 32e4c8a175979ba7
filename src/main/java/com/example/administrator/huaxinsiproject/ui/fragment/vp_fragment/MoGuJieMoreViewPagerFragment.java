/*
 * Shows a list of hot-selling goods that grows page by page as the user pulls up, fetched through
 * HomeFragmentPresenter with the "rexiao" and "2" arguments. initViewsAndEvents asks for page 0
 * when a user is logged in, and the presenter answers through getHotSellSuccess or getHotSellFail.
 * The first good answer builds the list, its adapter and the pull-up listener in
 * initXRecyclerView. Later answers, sent from onLoadMore after type becomes 1, are appended to
 * that same adapter. pageNum and type are the state shared by the listener and these callbacks.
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

import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class MoGuJieMoreViewPagerFragment   extends BaseMvpFragment<HomeFragmentPresenter> implements   HomeFragmentView {

    private RecyclerView mXr_hotsell;
    /**
     * Created only in initXRecyclerView, where the pull-up listener is also registered, so an
     * append through mAdapter can only follow a first successful load.
     */
    private ViewpagerFragmentAdapter mAdapter;
    //刷新辅助类
    private SmartRefreshLayout smartRefreshLayout;


    //当前页
    private int pageNum = 0;
    /**
     * Set to 1 by onLoadMore and not set back to 0 anywhere in this class, so once the user has
     * pulled up, every later answer is appended.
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
        return R.layout.fragment_mgjmore_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //加载数据前判断是否登录

        if (!UIUtils.isUserNull()) {
            showL();
            // Sent only when UIUtils.isUserNull() is false, and the id is read from
            // UserController's current user info. pageNum is still 0 here.
            mPresenter.getHotSell(mContext,"rexiao","2",""+pageNum, UserController.getCurrentUserInfo().getUserid());
        }
    }

    /**
     * 初始化 热销商品
     */
    private void initXRecyclerView(List<HotSellBean.ShangpingBean> shangping) {
        // Looked up in the host activity's view tree rather than this fragment's own view, so the
        // id must not clash with views of other fragments shown in the same activity.
        mXr_hotsell = (RecyclerView) getActivity().findViewById(R.id.xr_hotsell_mgjmore);
        smartRefreshLayout= (SmartRefreshLayout) getActivity().findViewById(R.id.refreshlayout_mgjmore);
        // The first page's list goes straight into the adapter; later pages are added to it with
        // addList.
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
                // The page number goes up before the request is sent, so page 0 comes from the
                // first load and the first pull-up asks for page 1. A failed request gives the
                // number back in getHotSellFail.
                pageNum++;
                type = 1;
                mPresenter.getHotSell(mContext,"rexiao","2",""+pageNum,UserController.getCurrentUserInfo().getUserid());
                // Closes the pull-up footer right after the request is sent, not when it returns;
                // the new rows appear later through getHotSellSuccess.
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
        // Runs before the checks, so the loading view closes even for a null answer or a code
        // other than "200".
        hideL();
        if (hotSellBean != null) {
            // Any code but "200" leaves the list unchanged and does not lower pageNum.
            if (hotSellBean.getCode().equals("200")) {
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
                if (type == 1) {
                    // Inserts at the current item count, that is, at the end: with 20 rows shown,
                    // the next page lands at positions 20 onward.
                    mAdapter.addList(mAdapter.getItemCount(), shangping);
                    mAdapter.notifyListDataSetChanged();
                } else {
                    // type is still 0, so this is the first load and the list is built from
                    // scratch.
                    initXRecyclerView(shangping);
                }
            }
        }
    }

    @Override
    public void getHotSellFail(String str) {
        // A failed load-more gives its page back, so the next pull-up asks for it again.
        hideL();
        // Example: the pull-up for page 3 fails and pageNum drops to 2. A failed first load, with
        // type 0, leaves pageNum at 0.
        if (type == 1) {
            pageNum--;
        }
    }
}
