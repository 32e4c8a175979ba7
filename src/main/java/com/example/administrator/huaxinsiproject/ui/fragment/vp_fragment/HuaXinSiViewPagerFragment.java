/*
 * Shows a single list of hot-sell items from HomeFragmentPresenter. initViewsAndEvents issues the
 * first request when a user is present, and a LOGIN_IN event issues it again. Each successful
 * response with code "200" replaces the contents of mTaobaoBeanList and rebuilds the RecyclerView
 * with a new adapter over that list. Tapping a row opens WebViewActivity with that row's URL. The
 * banner and five-activities callbacks of HomeFragmentView are left empty here.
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

public class HuaXinSiViewPagerFragment extends BaseMvpFragment<HomeFragmentPresenter> implements HomeFragmentView {

    private RecyclerView mXr_hotsell;
    /**
     * The same list object is handed to each adapter built in initXRecyclerView; getHotSellSuccess
     * clears and refills it before building the next one.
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
        return R.layout.fragment_mgj_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        if (!UIUtils.isUserNull()) {
            showL();
            // The fourth argument is a fixed "0" here, the slot where
            // JingdongMoreViewPagerFragment sends its page index. showL is matched by hideL in
            // both hot-sell callbacks.
            mPresenter.getHotSell(mContext, "rexiao", "2", "0", UserController.getCurrentUserInfo().getUserid());
        }
    }

    private void initXRecyclerView() {
        // Runs on every successful "200" response, so the view is looked up again and given a
        // fresh adapter and layout manager each time, with setScrollEnabled(false) applied.
        mXr_hotsell = getActivity().findViewById(R.id.xr_hotsell_mgj);
        mAdapter = new ViewpagerFragmentAdapter(getContext(), mTaobaoBeanList, new OnItemClickListeners<HotSellBean.ShangpingBean>() {

            @Override
            public void onItemClick(ViewHolder viewHolder, HotSellBean.ShangpingBean data, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });
        ScrolllinearLayoutManager scrolllinearLayoutManager = new ScrolllinearLayoutManager(mContext);
        scrolllinearLayoutManager.setScrollEnabled(false);
        mXr_hotsell.setLayoutManager(scrolllinearLayoutManager);
        mXr_hotsell.setAdapter(mAdapter);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            case Contansts.LOGIN_IN:
                // Unlike initViewsAndEvents, this refetch shows no loading indicator and has no
                // user check, so it relies on UserController holding a record once LOGIN_IN is
                // posted.
                mPresenter.getHotSell(mContext, "rexiao", "2", "0", UserController.getCurrentUserInfo().getUserid());
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void getBannerPictureSuccess(ActivitiesBean activitiesBean) {

    }

    @Override
    public void getBannerPictureFail(String message) {

    }

    @Override
    public void getFiveActivitiesSuccess(FiveActivityBean fiveActivityBean) {

    }

    @Override
    public void getFiveActivitiesFail(String message) {
    }

    @Override
    public void getHotSellSuccess(HotSellBean hotSellBean) {
        // The loading indicator is hidden before any check, so it also goes away for a null bean
        // or a code other than "200".
        hideL();
        if (hotSellBean != null) {
            // The list is cleared only when new rows come with code "200"; otherwise the old
            // adapter keeps its rows.
            if (hotSellBean.getCode().equals("200")) {
                mTaobaoBeanList.clear();
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
                mTaobaoBeanList.addAll(shangping);
                initXRecyclerView();
            }
        }
    }

    @Override
    public void getHotSellFail(String message) {
        // Only the indicator is hidden; the rows from the last success stay on screen.
        hideL();
    }

}
