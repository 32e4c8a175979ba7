/*
 * Shows a list of commit-status records, requested from CommitStatusPresenter with the "daifan"
 * argument and the current user's id. initViewsAndEvents first finds the RecyclerView, then shows
 * the loading view and sends the request. getCommitStatusSuccess refills the list field and builds
 * the adapter when the answer has rows.
 */
package com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.CommitDaiFanStatusAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.CommitStatusPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.CommitStatusView;
import com.github.cytetec.library.eventbus.EventCenter;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class VpCommitDaiFanFragment  extends BaseMvpFragment<CommitStatusPresenter> implements CommitStatusView {

    private RecyclerView mRecyclerView;
    private CommitDaiFanStatusAdapter mAdapter;
    /**
     * Cleared on every non-null answer and handed to each adapter built in initRecyclerView.
     */
    private List<CommitStatusBean.DataBean> mDataBeanList = new ArrayList<>();


    @Override
    protected CommitStatusPresenter registrPresenter() {
        return new CommitStatusPresenter(mContext);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Must run before the request so mRecyclerView is set when the answer arrives.
        initView();
        showL();
        // Reads the user id without a UIUtils.isUserNull() check, so a current user must exist
        // when this fragment starts.
        mPresenter.getCommitStatus(mContext,"daifan",UserController.getCurrentUserInfo().getUserid());
    }


    private void initView() {
        mRecyclerView = (RecyclerView) getActivity().findViewById(R.id.recyclerview_viewpager3);

    }


    /**
     * 初始化recyclerview
     */
    private void initRecyclerView() {
        mAdapter = new CommitDaiFanStatusAdapter(mContext, mDataBeanList, null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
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
        return R.layout.fragment_viewpager3_layout;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    public void getCommitStatusSuccess(CommitStatusBean commitStatusBean) {
        hideL();
        if (commitStatusBean != null) {
            // Cleared before the size check, so an empty answer still empties the list.
            mDataBeanList.clear();
            // Null or empty data builds no adapter; on the first load the RecyclerView then has
            // none.
            if (  commitStatusBean.getData()!= null && commitStatusBean.getData().size() > 0) {
                List<CommitStatusBean.DataBean> data = commitStatusBean.getData();
                mDataBeanList.addAll(data);
                initRecyclerView();
            }
        }
    }

    @Override
    public void getCommitStatusFail(String str) {
        // Only closes the loading view; the list is left as it was.
        hideL();
    }
}
