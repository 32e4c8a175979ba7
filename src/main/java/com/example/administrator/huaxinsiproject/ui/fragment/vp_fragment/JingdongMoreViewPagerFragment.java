/*
 * Shows a paged hot-sell list from HomeFragmentPresenter. initViewsAndEvents requests page 0 with
 * type 0, and the first "200" response goes to initXRecyclerView, which builds the adapter and
 * installs the load-more listener. Each load-more sets type to 1 and requests the next page, and
 * later "200" responses are appended to the existing adapter. A failed load-more rolls pageNum
 * back, so the next attempt asks for the same page again.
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

/***********************
 * Description:京东分页面
 **********************/
public class JingdongMoreViewPagerFragment extends BaseMvpFragment<HomeFragmentPresenter> implements HomeFragmentView {

    private RecyclerView mXr_hotsell;
    private ViewpagerFragmentAdapter mAdapter;
    /**
     * Page index sent with each request, starting at 0 and raised by one per load-more and
     * lowered again when that load-more fails.
     */
    private int pageNum = 0;
    /**
     * Never set back to 0 once a load-more has run, so every later response goes to the append
     * branch.
     */
    private int type = 0;//0代表初始状态  1代表加载更多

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
        return R.layout.fragment_jdmore_viewpager_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        if (!UIUtils.isUserNull()) {
            showL();
            // Only reached when a user is present. No adapter or load-more listener exists until a
            // "200" answer arrives, so paging cannot start before this first page succeeds.
            mPresenter.getHotSell(mContext, "rexiao", "1", pageNum + "", UserController.getCurrentUserInfo().getUserid());
        }
    }

    private SmartRefreshLayout smartRefreshLayout;

    private void initXRecyclerView(List<HotSellBean.ShangpingBean> shangping) {
        mXr_hotsell = getActivity().findViewById(R.id.xr_hotsell_jdmore);
        smartRefreshLayout = getActivity().findViewById(R.id.refreshlayout_jdmore);
        // The adapter is built directly over the response's own list rather than a field of this
        // fragment, and later appends go through mAdapter.addList.
        mAdapter = new ViewpagerFragmentAdapter(getContext(), shangping, new OnItemClickListeners<HotSellBean.ShangpingBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, HotSellBean.ShangpingBean data, int position) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
            }
        });
        mXr_hotsell.setLayoutManager(new LinearLayoutManager(getActivity()));
        mXr_hotsell.setAdapter(mAdapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()).setSpinnerStyle(SpinnerStyle.FixedBehind).setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // type is set before the request so that the reply is routed to the append branch.
                // pageNum is raised first, for example from 0 to 1, and that new value is the one
                // sent.
                type = 1;
                pageNum++;
                mPresenter.getHotSell(mContext, "rexiao", "1", pageNum + "", UserController.getCurrentUserInfo().getUserid());
                // Load-more is finished right after the request is issued, so the footer closes
                // before the page arrives.
                refreshLayout.finishLoadMore();
            }
        });
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false here, unlike the other two fragments, and onEventComming is empty.
        return false;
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
        hideL();
        if (hotSellBean != null) {
            if (hotSellBean.getCode().equals("200")) {
                List<HotSellBean.ShangpingBean> shangping = hotSellBean.getShangping();
                // With type 1 the new rows go after the current last item; for example, 20 shown
                // plus 20 received gives 40. With type 0 the whole view is built from this first
                // page.
                if (type == 1) {
                    mAdapter.addList(mAdapter.getItemCount(), shangping);
                    mAdapter.notifyListDataSetChanged();
                } else {
                    initXRecyclerView(shangping);
                }
            }
        }
    }

    @Override
    public void getHotSellFail(String message) {
        hideL();
        if (type == 1) {
            // Rolling back keeps the index on the last page that loaded. At pageNum 2, load-more
            // raises it to 3, a failure returns it to 2, and the next load-more asks for 3 again.
            // A failed first load leaves pageNum at 0.
            pageNum--;
        }
    }

}
