/*
 * Shows the settled commission records in a list and switches between two earnings categories
 * using a pair of checkboxes that act as tabs. On start, and on each accepted tab click, it shows
 * the loading indicator and asks the presenter for the current user's earnings in the chosen
 * category. The presenter answers through getGeneralizeEarningsSuccess or
 * getGeneralizeEarningsFail, and both hide the indicator. mList is the single list behind the
 * adapter: each success clears it and refills it, and an adapter is built only when a response
 * carries at least one record.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.CommissionAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.GeneralizeEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.GeneralizeEarningsPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.GeneralizeEarningsView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.vise.log.ViseLog;
import com.yalantis.ucrop.util.Utils;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 结算佣金明细
 */
public class CommissionDetialActivity extends BaseMvpActivity<GeneralizeEarningsPresenter> implements GeneralizeEarningsView, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private CheckBox mCb_commisson_tuiguang;
    private CheckBox mCb_commisson_gouwu;
    /**
     * Refilled in place on each response, and the same instance is passed to every adapter that
     * initRecyclerView creates.
     */
    private List<GeneralizeEarningsBean.DataBean> mList = new ArrayList<>();
    /**
     * Stays null until the first response that has records, so the success callback checks it
     * before calling notifyDataSetChanged.
     */
    private CommissionAdapter mAdapter;


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //初始化标题栏
        initTitle(true, true, false,false, false,
                R.drawable.left, "结算佣金明细", -1, null, null);
        registBack();
        // initViews must run before initEvents because the listeners are set on the checkboxes
        // that initViews looks up.
        initViews();
        initEvents();
        // The indicator is shown before the request and stays up until one of the two callbacks
        // hides it.
        showL();

        //推广收益
        mPresenter.getGeneralizeEarnings(this,
                "tuigaungshouyi",
                UserController.getCurrentUserInfo().getUserid());
    }

    private void initEvents() {
        mCb_commisson_gouwu.setOnClickListener(this);
        mCb_commisson_tuiguang.setOnClickListener(this);
    }

    /**
     * Called from the success callback each time records arrive, so every non-empty response
     * installs a new adapter and layout manager over the same mList.
     */
    private void initRecyclerView() {
        mAdapter = new CommissionAdapter(this, mList, null);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_commission);

        mCb_commisson_tuiguang = (CheckBox) findViewById(R.id.cb_commisson_tuguang);
        mCb_commisson_gouwu = (CheckBox) findViewById(R.id.cb_commisson_gouwu);
    }


    @Override
    protected GeneralizeEarningsPresenter registePresenter() {
        return new GeneralizeEarningsPresenter(CommissionDetialActivity.this);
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
        return R.layout.activity_commission_detial;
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
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cb_commisson_tuguang: //推广收益
                // Rapid repeated taps are dropped here, so a burst of taps sends one request and
                // one checkbox update.
                if (!Utils.isFastDoubleClick()) {
                    chooseChecked(1);
                    showL();
                    mPresenter.getGeneralizeEarnings(this,
                            "tuigaungshouyi",
                            UserController.getCurrentUserInfo().getUserid());
                }
                break;

            case R.id.cb_commisson_gouwu: //购物收益
                if (!Utils.isFastDoubleClick()) {
                    chooseChecked(2);
                    showL();
                    mPresenter.getGeneralizeEarnings(this,
                            "gouwushouyi",
                            UserController.getCurrentUserInfo().getUserid());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the two checkboxes exclusive: 1 checks the first category and 2 the second. The
     * checked box gets white text and the other gets color_commission2. Any other value changes
     * nothing.
     */
    private void chooseChecked(int whichChoosed) {

        switch (whichChoosed) {

            case 1:
                mCb_commisson_tuiguang.setChecked(true);
                mCb_commisson_gouwu.setChecked(false);

                mCb_commisson_tuiguang.setTextColor(getResources().getColor(R.color.white));
                mCb_commisson_gouwu.setTextColor(getResources().getColor(R.color.color_commission2));
                break;

            case 2:
                mCb_commisson_gouwu.setChecked(true);
                mCb_commisson_tuiguang.setChecked(false);

                mCb_commisson_gouwu.setTextColor(getResources().getColor(R.color.white));
                mCb_commisson_tuiguang.setTextColor(getResources().getColor(R.color.color_commission2));
                break;

            default:
                break;
        }
    }

    @Override
    public void getGeneralizeEarningsSuccess(GeneralizeEarningsBean generalizeEarningsBean) {

        hideL();

        // The list is cleared before the null checks, so a null or empty response leaves it empty.
        // When an adapter already exists, the notify below then shows an empty list.
        mList.clear();
        ViseLog.e("奖励接口" + generalizeEarningsBean);

        if (generalizeEarningsBean != null) {

            // Records are added only when data is non-null and holds at least one entry. An empty
            // result shows no tip.
            if (generalizeEarningsBean.getData() != null && generalizeEarningsBean.getData().size()
                    > 0) {

                List<GeneralizeEarningsBean.DataBean> data =
                        generalizeEarningsBean
                        .getData();
                mList.addAll(data);
                initRecyclerView();
            }
        } else {
            // Only a null bean reaches this tip. A bean with empty data just clears the list.
            tip("暂无收益");
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGeneralizeEarningsFail(String message) {
        // On failure, mList and the adapter keep the previous category's records.
        hideL();
        tip("获取失败");
    }
}
