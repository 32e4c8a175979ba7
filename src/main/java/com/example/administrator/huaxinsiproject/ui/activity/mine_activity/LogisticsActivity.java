/*
 * Shows the logistics entries for one order, whose number comes from the extras under the key
 * orderNumber. When that number is present and non-empty, it shows the loading indicator and asks
 * the presenter for the order's entries. getLogisticsSuccess fills mList and attaches an adapter
 * when the response code is 200; otherwise it shows the message returned by the server.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.LogisticsAdapter;
import com.example.administrator.huaxinsiproject.mvp.bean.LogisticsBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.LogisticsPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.LogisticView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 物流信息
 */
public class LogisticsActivity extends BaseMvpActivity<LogisticsPresenter> implements LogisticView {

    private String mOrderNumber;
    private RecyclerView mRecyclerView;
    /**
     * Backing list for the adapter; it is cleared on each response before any new entries are
     * added.
     */
    private List<LogisticsBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //初始化标题栏
        initTitle(true, true, false,false, false,
                R.drawable.left, "物流信息", -1, null, null);
        registBack();
        initViews();

        //发起网络请求
        if (mOrderNumber != null && !mOrderNumber.equals("")) {
            showL();

            mPresenter.getLogistics(this, "wuliu", mOrderNumber);
        }
    }

    /**
     * The adapter is created only after a 200 response, not in initViews, so the RecyclerView has
     * no adapter until that response arrives.
     */
    private void initRecyclerViews() {

        LogisticsAdapter adapter = new LogisticsAdapter(this, mList, null);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_logistics);
    }

    @Override
    protected LogisticsPresenter registePresenter() {
        return new LogisticsPresenter(LogisticsActivity.this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString returns null when the key is absent, which leaves mOrderNumber null and skips
        // the request.
        mOrderNumber = extras.getString("orderNumber");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_logistics;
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
    public void getLogisticsSuccess(LogisticsBean logisticsBean) {
        hideL();
        mList.clear();
        if (logisticsBean != null) {

            // The code is compared as a string here, so only "200" counts as success; any other
            // value shows the bean's own message.
            if (logisticsBean.getCode().equals("200")) {
                List<LogisticsBean.DataBean> data = logisticsBean.getData();
                mList.addAll(data);
                initRecyclerViews();
            } else {
                tip(logisticsBean.getMessage());
            }
        } else {
            // A null bean shows a fixed "no logistics information" tip instead of a server
            // message.
            tip("暂无物流信息");
        }
    }

    @Override
    public void getLogisticsFail(String message) {
        // The failure message is not shown; the user sees only the fixed failure tip.
        hideL();
        tip("物流信息获取失败");
    }
}
