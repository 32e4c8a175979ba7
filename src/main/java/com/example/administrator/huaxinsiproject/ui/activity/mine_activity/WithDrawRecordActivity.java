/*
 * Shows the current user's withdrawal history in a list. initViewsAndEvents binds the
 * RecyclerView, shows the loading indicator and asks the presenter for records with the action
 * "tixianjilu". On a 200 response with rows, getWithDrawRecordSuccess appends them to mDataBeans
 * and attaches an adapter over that list. A 201 response shows a no-records tip. Either callback
 * hides the loading indicator.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.WithDrawRecordAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawRecordBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.WithDrawRecordPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawRecordView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 说明：提现记录页面
 */

public class WithDrawRecordActivity extends BaseMvpActivity<WithDrawRecordPresenter> implements WithDrawRecordView {
    private RecyclerView mRecyclerView;
    private WithDrawRecordBean mBean;
    /**
     * Backing list handed to the adapter; rows are appended to it and never cleared here.
     */
    private List<WithDrawRecordBean.DataBean> mDataBeans = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //设置头部标题
        initTitle(true, true, false, false, false,
                R.drawable.left, "提现记录", -1, null, null);
        //返回按钮
        registBack();
        //初始化控件
        initViews();

        //网络调用
        showL();
        // Needs a logged-in user. The reply arrives in getWithDrawRecordSuccess or
        // getWithDrawRecordFail.
        mPresenter.getWithDrawRecord(this, "tixianjilu",
                UserController.getCurrentUserInfo().getUserid());

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_withdrawrecord);
    }

    /**
     * 设置适配器
     */
    private void initRecyclerView(List<WithDrawRecordBean.DataBean> data) {
        // The adapter is built on mDataBeans, not on the data parameter. Rows show because the
        // caller adds them to mDataBeans first. The third argument is null.
        WithDrawRecordAdapter adapter = new WithDrawRecordAdapter(this, mDataBeans, null);
        mRecyclerView.setAdapter(adapter);
        // A default LinearLayoutManager lays the records out as a vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    @Override
    protected WithDrawRecordPresenter registePresenter() {
        return new WithDrawRecordPresenter(this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_with_draw_record;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void getWithDrawRecordSuccess(WithDrawRecordBean withDrawRecordBean) {
        hideL();
        if (withDrawRecordBean != null) {
            // Code 200 with an empty or null list shows nothing and no tip; codes other than 200
            // and 201 are ignored.
            if (withDrawRecordBean.getCode() == 200) {
                if (withDrawRecordBean.getData() != null && withDrawRecordBean.getData().size() > 0) {
                    List<WithDrawRecordBean.DataBean> data = withDrawRecordBean.getData();
                    // Appending before initRecyclerView lets the new adapter see these rows as
                    // soon as it is attached.
                    mDataBeans.addAll(data);
                    initRecyclerView(data);
                }
            } else if (withDrawRecordBean.getCode() == 201) {
                tip("暂无记录");
            }


        }
    }

    @Override
    public void getWithDrawRecordFail(String message) {
        hideL();

    }
}
