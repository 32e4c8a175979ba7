/*
 * Shows hot-selling goods requested with "rexiao", "1" and the fixed page "0", using the layout
 * and list id named jd. The first request leaves from initViewsAndEvents for a logged-in user, and
 * the same request is repeated on the Contansts.LOGIN_IN event. Each good answer empties and
 * refills the fragment's own list field and then builds a new adapter over it, so the screen shows
 * only the latest answer.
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

public class TianMaoViewPagerFragment  extends BaseMvpFragment<HomeFragmentPresenter> implements  HomeFragmentView {

    private RecyclerView mXr_hotsell;
    /**
     * The one list handed to every adapter this fragment creates; getHotSellSuccess clears and
     * refills it before each rebuild.
     */
    private List<HotSellBean.ShangpingBean> mTaobaoBeanList = new ArrayList<>();
    private ViewpagerFragmentAdapter mAdapter;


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
        return R.layout.fragment_jd_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //加载数据前判断是否登录

        if (!UIUtils.isUserNull()) {
            showL();
            // The page is the literal "0"; this fragment never asks for a later page.
            mPresenter.getHotSell(mContext,"rexiao","1","0", UserController.getCurrentUserInfo().getUserid());
        }
    }


    /**
     * 初始化 热销商品
     */
    private void initXRecyclerView() {
        // Looked up through the host activity on each rebuild.
        mXr_hotsell = (RecyclerView) getActivity().findViewById(R.id.xr_hotsell_jd);
        // Built over mTaobaoBeanList, which getHotSellSuccess has already refilled before this
        // call.
        mAdapter = new ViewpagerFragmentAdapter(getContext(), mTaobaoBeanList, new OnItemClickListeners<HotSellBean.ShangpingBean>() {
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



    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }


    /**
     * 收到事件码50时重新请求热销商品
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only Contansts.LOGIN_IN is handled; other codes do nothing.
        switch (eventCenter.getEventCode()) {
            case Contansts.LOGIN_IN:
                // Repeats the first request without showL or the isUserNull check, so the current
                // user must already be set when this event comes.
                mPresenter.getHotSell(mContext,"rexiao","1","0", UserController.getCurrentUserInfo().getUserid());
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
        // Runs before the checks, so the loading view closes even for a null answer.
        hideL();
        if (hotSellBean != null) {
            // The list is cleared only when new rows come with code "200"; otherwise the old
            // adapter keeps its rows.
            if (hotSellBean.getCode().equals("200")) {
                mTaobaoBeanList.clear();
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
               // Refilled from the answer, so with 10 old rows and 6 new ones the list ends at 6,
               // not 16.
               mTaobaoBeanList.addAll(shangping);
               // Runs after the refill so the new adapter is built over the current rows.
               initXRecyclerView();
            }
        }
    }

    @Override
    public void getHotSellFail(String str) {
        // A failure only closes the loading view; the list and its adapter stay as they were.
        hideL();
    }

}
