/*
 * Shows the current user's income, withdrawals, estimates and settlements for this month and last
 * month in eight TextViews. On start it asks MonthEarningsPresenter for the data, and the results
 * arrive through the two MonthEaringsView callbacks below. A loader is shown before the request
 * and hidden in both callbacks. The commission row opens the commission detail screen.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MonthEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.MonthEarningsPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.MonthEaringsView;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

public class MonthEarningsActivity extends BaseMvpActivity<MonthEarningsPresenter> implements View.OnClickListener ,MonthEaringsView {


    private LinearLayout mLl_commission;
    private TextView mBenYueShouYi;
    private TextView mShangYueShouYi;
    private TextView mBenYueTiXian;
    private TextView mShangYueTiXian;
    private TextView mBenYueYuGu;
    private TextView mShangYueYuGu;
    private TextView mBenYueJieSuan;
    private TextView mShangYueJieSuan;

    @Override
    protected MonthEarningsPresenter registePresenter() {
        // Hands this activity to the presenter as its MonthEaringsView.
        return new MonthEarningsPresenter(this);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false,R.drawable.left,"本月收益",-1,null,null);
        registBack();
        // initViews runs before initEvents and before the request, because both use the fields it
        // assigns.
        initViews();
        initEvents();

        // The request is made only when UIUtils reports a logged-in user; otherwise no loader
        // appears and every field keeps its layout text. The action name benyueshouyi is sent with
        // the user id.
        if(!UIUtils.isUserNull()){
            showL();
            mPresenter.getMonthEarnings(this,UserController.getCurrentUserInfo().getUserid(),"benyueshouyi");
        }
    }

    private void initEvents() {
        mLl_commission.setOnClickListener(this);
    }

    private void initViews() {
        mLl_commission = (LinearLayout) findViewById(R.id.ll_commisson);
        //本月收益
        mBenYueShouYi = (TextView) findViewById(R.id.tv_benyueshouyi);
        //上月收益
        mShangYueShouYi = (TextView) findViewById(R.id.tv_shangyueshouyi);
        //本月提现
        mBenYueTiXian = (TextView) findViewById(R.id.tv_benyuetixian);
        //上月提现
        mShangYueTiXian = (TextView) findViewById(R.id.tv_shangyuetixian);
        //本月预估
        mBenYueYuGu = (TextView) findViewById(R.id.tv_benyueyugu);
        //上月预估
        mShangYueYuGu = (TextView) findViewById(R.id.tv_shangyueyugu);
        //本月结算
        mBenYueJieSuan = (TextView) findViewById(R.id.tv_benyuejiesuan);
        //上月结算
        mShangYueJieSuan = (TextView) findViewById(R.id.tv_shangyuejiesuan);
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
        return R.layout.activity_month_earnings;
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
        switch (v.getId()){
            case R.id.ll_commisson:
                readyGo(CommissionDetialActivity.class);
                break;
            default:break;
        }
    }

    @Override
    public void getMonthEarningsSuccess(MonthEarningsBean monthEarningsBean) {
        // hideL runs first, so the loader closes even when the bean is null.
        hideL();
        if (monthEarningsBean != null){
            // Each field is updated only when its value is non-null and non-empty; an empty value
            // keeps the previous text. For example, a value of 12.5 is shown as ￥12.5.
            if (monthEarningsBean.getBeyueshouyi() != null && !monthEarningsBean.getBeyueshouyi().equals("")){
                //本月收益
                mBenYueShouYi.setText("￥"+monthEarningsBean.getBeyueshouyi());
            }
            if (monthEarningsBean.getShangyueshouyi() != null && !monthEarningsBean.getShangyueshouyi().equals("")){
                //上月收益
                mShangYueShouYi.setText("￥"+monthEarningsBean.getShangyueshouyi());
            }
            if (monthEarningsBean.getBenyuetixian() != null && !monthEarningsBean.getBenyuetixian().equals("")){
                //本月提现
                mBenYueTiXian.setText("￥"+monthEarningsBean.getBenyuetixian());
            }
            if (monthEarningsBean.getShangyuetixian() != null && !monthEarningsBean.getShangyuetixian().equals("")){
                //上月提现
                mShangYueTiXian.setText("￥"+monthEarningsBean.getShangyuetixian());
            }
            if (monthEarningsBean.getBeyueyugu() != null && !monthEarningsBean.getBeyueyugu().equals("")){
                //本月预估
                mBenYueYuGu.setText("￥"+monthEarningsBean.getBeyueyugu());
            }
            if (monthEarningsBean.getShangyueyugu() != null && !monthEarningsBean.getShangyueyugu().equals("")){
                //上月预估
                mShangYueYuGu.setText("￥"+monthEarningsBean.getShangyueyugu());
            }
            if (monthEarningsBean.getBenyuejiesuan() != null && !monthEarningsBean.getBenyuejiesuan().equals("")){
                //本月结算
                mBenYueJieSuan.setText("￥"+monthEarningsBean.getBenyuejiesuan());
            }
            if (monthEarningsBean.getShangyuejiesuan() != null && !monthEarningsBean.getShangyuejiesuan().equals("")){
                //上月结算
                mShangYueJieSuan.setText("￥"+monthEarningsBean.getShangyuejiesuan());
            }
        }
    }

    @Override
    public void getMonthEarningFail(String err) {
        // A failure only hides the loader and logs the message; the user sees no error text and
        // the fields keep their previous values.
        hideL();
        Log.e("本月收益接口获取失败：",err);
    }
}
