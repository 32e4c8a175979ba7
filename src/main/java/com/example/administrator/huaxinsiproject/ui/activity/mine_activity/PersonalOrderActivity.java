/*
 * Shows the logged-in user's order. On start it shows the loading indicator and asks
 * PersonalOrderPresenter for the order, passing the "gerendingdan" tag and the user id. The answer
 * comes back through getPersonalOrderSuccess or getPersonalOrderFail, and each of these hides the
 * indicator again. An answer with code "200" fills the order row and keeps its order number in
 * mOrderNumber, which the row's click handler later passes to LogisticsActivity.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalOrderBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.PersonalOrderPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalOrderView;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 个人订单: the server answers with one order; tapping it opens its logistics.
 */
public class PersonalOrderActivity extends BaseMvpActivity<PersonalOrderPresenter> implements PersonalOrderView {

    private View mLl_order;
    /**
     * Null until a successful answer arrives, so a tap before then sends LogisticsActivity a null
     * orderNumber.
     */
    private String mOrderNumber;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "个人订单", -1, null, null);
        registBack();
        mLl_order = findViewById(R.id.ll_personal_order);
        mLl_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Read at tap time, so the number from the latest successful answer is the one
                // sent under the key "orderNumber".
                bundle.putString("orderNumber", mOrderNumber);
                readyGo(LogisticsActivity.class, bundle);
            }
        });

        // Both callbacks call hideL, so the indicator shown here closes whichever way the request
        // ends.
        showL();
        // Assumes a logged-in user, since the id is read straight off the current user.
        mPresenter.getPersonalOrder(this, "gerendingdan", UserController.getCurrentUserInfo().getUserid());
    }

    @Override
    public void getPersonalOrderSuccess(PersonalOrderBean viewBean) {
        hideL();
        // Checks the bean for null before its code, and "200".equals treats a missing code as no
        // order rather than throwing.
        if (viewBean != null && "200".equals(viewBean.getCode())) {
            mOrderNumber = viewBean.getOnumber();
            GlideUtils.load(this, viewBean.getPhoto(), (ImageView) findViewById(R.id.iv_order_photo));
            ((TextView) findViewById(R.id.tv_order_name)).setText(viewBean.getSpname());
            ((TextView) findViewById(R.id.tv_order_number)).setText("订单号：" + viewBean.getOnumber());
            ((TextView) findViewById(R.id.tv_order_time)).setText("时间：" + viewBean.getSxtime());
            ((TextView) findViewById(R.id.tv_order_price)).setText("￥" + viewBean.getPrice());
            // The row becomes visible only here, after every field has been filled from this
            // order.
            mLl_order.setVisibility(View.VISIBLE);
        } else {
            // A reply that arrived but carried no order is told apart from a failed request, which
            // tips 订单获取失败 instead.
            tip("暂无订单");
        }
    }

    @Override
    public void getPersonalOrderFail(String msg) {
        hideL();
        tip("订单获取失败");
    }

    @Override
    protected PersonalOrderPresenter registePresenter() {
        return new PersonalOrderPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
