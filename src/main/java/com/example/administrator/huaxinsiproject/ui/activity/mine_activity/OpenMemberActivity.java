/*
 * Shows the membership offer screen. During setup it asks MemberBigGiftsPresenter for gift data
 * with the key "shenjihuiyuan" and fills up to three product images from the reply. The activity
 * acts as the presenter's view, so getBigGiftsSuccess and getBigGiftsFail receive the result, and
 * each calls hideL to match the showL issued before the request. The open button goes on to
 * MemberBigGiftsActivity only when the agreement checkbox is ticked, and the agreement text opens
 * ServiceProtocol. The pay callbacks that MemberBigGiftsView declares are left empty on this
 * screen.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.mvp.bean.PayBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.MemberBigGiftsPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.MemberBigGiftsView;
import com.example.administrator.huaxinsiproject.ui.activity.ServiceProtocol;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 开通会员
 */
public class OpenMemberActivity extends BaseMvpActivity<MemberBigGiftsPresenter> implements View.OnClickListener, MemberBigGiftsView {

    private Button mBt_open_member;
    private CheckBox mCb_isRead;
    private TextView readPro;
    /**
     * Three product image slots that match the first three entries of the gift list, in order.
     */
    private ImageView mIv_open_member_product;
    private ImageView mIv_open_member_product2;
    private ImageView mIv_open_member_product3;

    /**
     * Name and detail text views for the same three slots, found in initView.
     */
    private TextView mTv_open_product_name;
    private TextView mTv_open_product_name2;
    private TextView mTv_open_product_name3;

    private TextView mTv_open_product_name_detial;
    private TextView mTv_open_product_name_detial2;
    private TextView mTv_open_product_name_detial3;


    @Override
    protected void initViewsAndEvents() {
        // Base setup runs first, then the title and back handling. The views are found before the
        // request is sent and before listeners are attached, so those later steps can use the
        // fields.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "开通会员", -1, null, null);
        registBack();
        initView();
        // This showL pairs with the hideL in both gift callbacks.
        showL();
        mPresenter.getMemberBigGifts(this, "shenjihuiyuan");
        initEvents();
    }

    private void initEvents() {
        mBt_open_member.setOnClickListener(this);
        readPro.setOnClickListener(this);
    }

    private void initView() {
        mBt_open_member = (Button) findViewById(R.id.bt_open_member);
        mCb_isRead = (CheckBox) findViewById(R.id.cb_is_openread);
        readPro = (TextView) findViewById(R.id.tv_readpro);

        mIv_open_member_product = (ImageView) findViewById(R.id.iv_open_product);
        mIv_open_member_product2 = (ImageView) findViewById(R.id.iv_open_product2);
        mIv_open_member_product3 = (ImageView) findViewById(R.id.iv_open_product3);

        mTv_open_product_name = (TextView) findViewById(R.id.tv_open_product_name);
        mTv_open_product_name2 = (TextView) findViewById(R.id.tv_open_product_name2);
        mTv_open_product_name3 = (TextView) findViewById(R.id.tv_open_product_name3);

        mTv_open_product_name_detial = (TextView) findViewById(R.id.tv_open_product_name_detial);
        mTv_open_product_name_detial2 = (TextView) findViewById(R.id.tv_open_product_name_detial2);
        mTv_open_product_name_detial3 = (TextView) findViewById(R.id.tv_open_product_name_detial3);
    }


    @Override
    protected MemberBigGiftsPresenter registePresenter() {
        return new MemberBigGiftsPresenter(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_open_member;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_readpro:
                readyGo(ServiceProtocol.class);
                break;
            case R.id.bt_open_member:
                // The checkbox gates entry: when it is unchecked a prompt appears and the screen
                // stays. Ids not listed in the switch do nothing.
                if (mCb_isRead.isChecked()) {
                    readyGo(MemberBigGiftsActivity.class);
                } else {
                    tip("请先阅读协议");
                }
                break;
        }
    }

    @Override
    public void getBigGiftsSuccess(MemberBigGifts memberBigGifts) {
        hideL();
        // A null reply, a null list or an empty list leaves all three images with their layout
        // content.
        if (memberBigGifts != null && memberBigGifts.getData() != null && memberBigGifts.getData().size() > 0) {
            List<MemberBigGifts.DataBean> data = memberBigGifts.getData();
            // Each slot loads only when its photo string is non-null and non-empty. The size
            // checks on slots two and three keep the code from reading past the list, so a
            // two-item list fills the first two images and leaves the third untouched.
            if (data.get(0).getPhoto() != null && !data.get(0).getPhoto().equals("")) {
                GlideUtils.load(this, data.get(0).getPhoto(), mIv_open_member_product);
            }

            if (data.size() > 1 && data.get(1).getPhoto() != null && !data.get(1).getPhoto().equals("")) {
                GlideUtils.load(this, data.get(1).getPhoto(), mIv_open_member_product2);
            }

            if (data.size() > 2 && data.get(2).getPhoto() != null && !data.get(2).getPhoto().equals("")) {
                GlideUtils.load(this, data.get(2).getPhoto(), mIv_open_member_product3);
            }
        }
    }

    @Override
    public void getBigGiftsFail(String message) {
        // On failure nothing else happens after hideL: the images keep their layout content and
        // both clickable views still respond.
        hideL();
    }

    @Override
    public void getPaySuccess(PayBean payBean) {

    }

    @Override
    public void getPayFail(String message) {

    }

}
