/*
 * Shows the current user's commit-status records for the "daisheng" status as a vertical list.
 * initViewsAndEvents finds the RecyclerView, shows the loading indicator and asks
 * CommitStatusPresenter for the records. The presenter answers through getCommitStatusSuccess or
 * getCommitStatusFail, and both hide the indicator. A single list field holds the rows: it is
 * handed to each adapter built here and refilled in place on every successful answer.
 */
package com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.CommitDaiShengStatusAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.CommitStatusPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.CommitStatusView;
import com.github.cytetec.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class VpCommitDaiShengFragment extends BaseMvpFragment<CommitStatusPresenter> implements CommitStatusView {

    private RecyclerView mRecyclerView;

    /**
     * Created once and never reassigned; each success clears and refills it, so every adapter
     * built here is given this same instance.
     */
    private List<CommitStatusBean.DataBean> mDataBeanList = new ArrayList<>();
    private CommitDaiShengStatusAdapter mAdapter;

    /**
     * The visibility hooks are empty, so records are requested only from initViewsAndEvents.
     */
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
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // The view lookup comes before the request so that mRecyclerView is set before an answer
        // can arrive.
        initView();

        showL();
        // The key "daisheng" selects which records are fetched for this user id; the sibling tabs
        // make the same call with "wuxiao" and "yifan".
        mPresenter.getCommitStatus(mContext, "daisheng", UserController.getCurrentUserInfo().getUserid());
    }

    private void initView() {
        // The lookup searches the hosting activity's view tree, not this fragment's root, so the
        // id must be reachable there when this runs.
        mRecyclerView = getActivity().findViewById(R.id.recyclerview_viewpager);
    }

    private void initRecyclerView() {
        mAdapter = new CommitDaiShengStatusAdapter(mContext, mDataBeanList, null);
        mRecyclerView.setAdapter(mAdapter);
        // Each call builds a new adapter and layout manager, so a later successful answer replaces
        // the ones attached before.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected CommitStatusPresenter registrPresenter() {
        return new CommitStatusPresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_viewpager2_layout;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returns false, in line with the empty onEventComming.
        return false;
    }

    @Override
    public void getCommitStatusSuccess(CommitStatusBean commitStatusBean) {
        hideL();
        // A null bean leaves both the list and any attached adapter unchanged.
        if (commitStatusBean != null){
            mDataBeanList.clear();
            // A missing or empty data list still clears mDataBeanList but builds no adapter; for
            // example, 3 earlier rows followed by an empty answer leave 0 rows in the list while
            // the old adapter stays attached.
            if (commitStatusBean.getData() != null && commitStatusBean.getData().size() > 0 ){
                List<CommitStatusBean.DataBean> data = commitStatusBean.getData();
                mDataBeanList.addAll(data);
                initRecyclerView();
            }
        }
    }

    @Override
    public void getCommitStatusFail(String message) {
        // The message is not shown; only the indicator is hidden and the list is left as it was.
        hideL();
    }
}
