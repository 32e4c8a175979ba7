/*
 * Runs the member gift-pack purchase screen. It shows a three-image banner with indicator dots,
 * the inviter's name, ID and photo, up to three pack checkboxes, and an Alipay/WeChat choice. At
 * start it asks the presenter for the pack list, and getBigGiftsSuccess reveals one checkbox per
 * returned pack. Choosing a pack and tapping the address row opens ShippingAddressActivity with
 * that pack's id. An event-bus MAKE_ORDER event then delivers a MakeOrderBean, which triggers a
 * pay-info request. getPaySuccess stores the reply, and the pay button uses it to send a WeChat
 * PayReq from a background thread; event code 20 then closes the screen.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MakeOrderBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.mvp.bean.PayBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.MemberBigGiftsPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.MemberBigGiftsView;
import com.example.administrator.huaxinsiproject.utils.RadioButtonUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yalantis.ucrop.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

public class MemberBigGiftsActivity extends BaseMvpActivity<MemberBigGiftsPresenter> implements View.OnClickListener, MemberBigGiftsView {

    //会员大礼包
    private List<MemberBigGifts.DataBean> mData;
    /**
     * Only one of this box and mCb_wechat is ever left checked by onClick; the pair decides
     * whether an order triggers a pay-info request and whether doPay launches anything.
     */
    private CheckBox mCb_alipay;
    private CheckBox mCb_wechat;
    private Button mBt_pay;
    /**
     * Set by the MAKE_ORDER event and kept, so a later tap on the WeChat box can request pay info
     * for the same order.
     */
    private MakeOrderBean mMakeOrderBean;
    /**
     * Holds the data of the last pay-info reply whose code was "200"; doPay's runnable reads every
     * PayReq field from it.
     */
    private PayBean.DataBean mPayData;
    /**
     * Stays null until getPaySuccess accepts a reply, and doPay goes ahead only when
     * CheckUtils.checkString accepts it.
     */
    private String mPrepayid;
    private TextView mTv_invite_name;
    private TextView mTv_invite_id;
    private CircleImageView mCiv_invite_head;
    private ViewPager mViewPager;
    /**
     * Its visibility doubles as the "packs loaded" flag: getBigGiftsSuccess shows it only for a
     * non-empty list, and checkIfCanIntent refuses to continue while it is hidden.
     */
    private LinearLayout mLl_cb_group;
    //banner图
    private List<ImageView> mImageViewList = new ArrayList<>();
    private RadioGroup mRg_invite;
    //设置banner数据
    private int[] res = new int[]{R.drawable.banner_pro1, R.drawable.banner_pro2, R.drawable.banner_pro3};
    /**
     * Filled by the RadioButtonUtils callback in initBanner; onPageSelected indexes it by page, so
     * it needs one button per banner image.
     */
    private RadioButton[] mButtons;
    private CheckBox mCb1;
    private CheckBox mCb2;
    private CheckBox mCb3;
    private LinearLayout mLl_add_address;
    private MemberBigGifts mMemberBigGifts;

    @Override
    protected void initViewsAndEvents() {
        // initViews must run before initEvents and initBanner, because both use the views it looks
        // up.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "会员大礼包", -1, null, null);
        registBack();
        initViews();
        initEvents();
        initBanner();
        // The reply arrives in getBigGiftsSuccess or getBigGiftsFail; until then the pack group
        // keeps its layout visibility.
        mPresenter.getMemberBigGifts(this, "shenjihuiyuan");
        // All three inviter fields come from the signed-in user's info held by UserController.
        mTv_invite_name.setText("邀请人:" + UserController.getCurrentUserInfo().getYqusername());
        mTv_invite_id.setText("ID:" + UserController.getCurrentUserInfo().getYquerid());
        GlideUtils.loadRound(this, UserController.getCurrentUserInfo().getYqphoto(), mCiv_invite_head);
    }

    private void initBanner() {
        // Asks for one dot per banner image (res.length, here 3) and keeps the created buttons for
        // page syncing.
        RadioButtonUtils.addRadioButton(this, res.length, mRg_invite, new RadioButtonUtils.onRadioButtonListener() {
            @Override
            public void getRadioButtonSize(RadioButton[] radioButtons) {
                mButtons = radioButtons;
            }
        });
        //vp 初始化适配器
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return res.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so a view belongs
                // to a page only when it is that same object.
                return view == object;
            }

            //移除图片
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            //显示图片
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A fresh ImageView is built each time the pager needs a page; destroyItem removes
                // it from the container when the page leaves the cache.
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(res[position]);
                container.addView(imageView);
                //添加到图片集合中
                mImageViewList.add(imageView);
                return imageView;
            }
        });
        //viewPager页面滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dots in step with swipes; for example, swiping to page 2
                // checks mButtons[2].
                mButtons[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initEvents() {
        mLl_add_address.setOnClickListener(this);//选择收货地址
        mCb1.setOnClickListener(this);
        mCb2.setOnClickListener(this);
        mCb3.setOnClickListener(this);
        mCb_alipay.setOnClickListener(this);
        mCb_wechat.setOnClickListener(this);
        mBt_pay.setOnClickListener(this);
    }

    private void initViews() {
        //邀请人信息
        mCiv_invite_head = (CircleImageView) findViewById(R.id.civ_invite_head);
        mTv_invite_name = (TextView) findViewById(R.id.tv_invite_name);
        mTv_invite_id = (TextView) findViewById(R.id.tv_invite_id);
        mLl_add_address = (LinearLayout) findViewById(R.id.ll_add_address);

        mLl_cb_group = (LinearLayout) findViewById(R.id.ll_cb_group);
        //中间radioButton点
        mRg_invite = (RadioGroup) findViewById(R.id.rg_invite);
        //会员礼包
        mCb1 = (CheckBox) findViewById(R.id.cb_member1);
        mCb2 = (CheckBox) findViewById(R.id.cb_member2);
        mCb3 = (CheckBox) findViewById(R.id.cb_member3);
        mViewPager = (ViewPager) findViewById(R.id.vp_member);
        mCb_alipay = (CheckBox) findViewById(R.id.cb_alipay);
        mCb_wechat = (CheckBox) findViewById(R.id.cb_wechat);
        mBt_pay = (Button) findViewById(R.id.bt_pay);

    }

    @Override
    protected MemberBigGiftsPresenter registePresenter() {
        return new MemberBigGiftsPresenter(this);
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
        return R.layout.activity_member_big_gifts;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        int eventCode = eventCenter.getEventCode();
        switch (eventCode) {
            // The order arrives by event bus; pay info is requested at once unless Alipay is
            // checked. If Alipay is checked, the order is kept for a later switch to WeChat.
            case Contansts.MAKE_ORDER://地址返回
                mMakeOrderBean = (MakeOrderBean) eventCenter.getData();
                if (mMakeOrderBean != null) {
                    Log.e("生成订单", mMakeOrderBean.toString());
                    if (!mCb_alipay.isChecked()) {//非支付宝
                        // The "0" argument and the order's price go to the presenter together with
                        // the order number; the reply lands in getPaySuccess or getPayFail.
                        mPresenter.getPayInfo(this, "zhifu", mMakeOrderBean.getOrdernumber(), "0", mMakeOrderBean.getPrice());
                    }
                }
                break;
            // Event code 20 is treated as WeChat payment success: it shows a tip and closes this
            // screen.
            case 20://微信支付成功
                tip("支付成功");
                this.finish();
                break;
        }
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
        return true;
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
            case R.id.cb_member1:
                // A CheckBox toggles itself on click, so forcing true keeps a tapped pack selected
                // even on a second tap. Unchecking the other two makes the three act as radio
                // buttons.
                mCb1.setChecked(true);
                mCb2.setChecked(false);
                mCb3.setChecked(false);
                // Pack boxes map to banner pages by index, so pack 1 shows image 0, pack 2 shows
                // image 1 and pack 3 shows image 2.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.cb_member2:
                mCb1.setChecked(false);
                mCb2.setChecked(true);
                mCb3.setChecked(false);
                mViewPager.setCurrentItem(1);
                break;
            case R.id.cb_member3:
                mCb1.setChecked(false);
                mCb2.setChecked(false);
                mCb3.setChecked(true);
                mViewPager.setCurrentItem(2);
                break;
            case R.id.ll_add_address://选择收货地址
                checkIfCanIntent();
                break;
            case R.id.cb_alipay://支付宝
                // As with the pack boxes, forcing the states keeps exactly one payment method
                // checked.
                mCb_alipay.setChecked(true);
                mCb_wechat.setChecked(false);
                break;
            case R.id.cb_wechat://微信
                mCb_alipay.setChecked(false);
                mCb_wechat.setChecked(true);
                //调取接口（返回订单信息）
                if (mMakeOrderBean != null) {
                    Log.e("生成订单", mMakeOrderBean.toString());
                    // Covers choosing WeChat after an order already arrived while Alipay was
                    // checked, when the MAKE_ORDER handler skipped the request.
                    mPresenter.getPayInfo(this, "zhifu", mMakeOrderBean.getOrdernumber(), "0", mMakeOrderBean.getPrice());
                }
                break;
            case R.id.bt_pay://支付
                // Taps that Utils.isFastDoubleClick reports as too quick are ignored, so one press
                // starts at most one payment.
                if (!Utils.isFastDoubleClick()) {
                    doPay();
                }
                break;
        }
    }

    /**
     * Acts only when WeChat is checked and Alipay is not; with any other selection a tap on pay
     * does nothing here.
     */
    private void doPay() {

        if (!mCb_alipay.isChecked()) {//非支付宝
            if (mCb_wechat.isChecked()) {//微信
                if (CheckUtils.checkString(this, mPrepayid, "暂无订单")) {
                    //调起微信支付
                    final IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null, true);
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    // The request is filled from mPayData, the same reply that set mPrepayid, so
                    // every field comes from one server response.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayReq payReq = new PayReq();
                            payReq.appId = mPayData.getAppid();
                            payReq.partnerId = mPayData.getPartnerid();
                            payReq.prepayId = mPayData.getPrepayid();
                            payReq.packageValue = mPayData.getPackageX();
                            payReq.nonceStr = mPayData.getNoncestr();
                            payReq.timeStamp = mPayData.getTimestamp();
                            payReq.sign = mPayData.getSign();
                            payReq.extData = "app data"; // optional
                            wxapi.sendReq(payReq);
                        }
                    };
                    // sendReq runs on a new background thread rather than on the UI thread.
                    Thread thread = new Thread(payRunnable);
                    thread.start();
                }
            }
        }
    }

    /**
     * Guards the way to the address screen: no loaded packs gives "暂无礼包", and no selected pack
     * gives "请选择礼包".
     */
    private void checkIfCanIntent() {
        if (mLl_cb_group.getVisibility() != View.VISIBLE) {
            tip("暂无礼包");
        } else {//可见的时候
            if (!mCb1.isChecked() && !mCb2.isChecked() && !mCb3.isChecked()) {
                tip("请选择礼包");
            } else {//礼包已被选择
                Bundle bundle = new Bundle();
                // Which checked box wins maps to mData index 0, 1 or 2. getBigGiftsSuccess shows
                // only the boxes whose index the server list holds.
                if (mCb1.isChecked()) {
                    bundle.putString("shangpinId", mData.get(0).getId());
                } else if (mCb2.isChecked()) {
                    bundle.putString("shangpinId", mData.get(1).getId());
                } else {
                    bundle.putString("shangpinId", mData.get(2).getId());
                }
                // The chosen pack id goes to ShippingAddressActivity under the key "shangpinId".
                readyGo(ShippingAddressActivity.class, bundle);
            }
        }

    }

    @Override
    public void getBigGiftsSuccess(MemberBigGifts memberBigGifts) {
        // A null reply changes nothing on screen; a reply with a null or empty list hides the pack
        // group.
        if (memberBigGifts != null) {
            if (memberBigGifts.getData() != null && memberBigGifts.getData().size() > 0) {
                mLl_cb_group.setVisibility(View.VISIBLE);
                mData = memberBigGifts.getData();
                // The three labels are fixed strings and are not read from the returned pack data.
                mCb1.setText("价值398元补水美白系列大礼包");
                mCb2.setText("价值398元洗护防晒系列大礼包");
                mCb3.setText("价值398元洗护美白系列大礼包");
                // A box is shown only when the list has a pack at its index.
                mCb2.setVisibility(mData.size() > 1 ? View.VISIBLE : View.GONE);
                mCb3.setVisibility(mData.size() > 2 ? View.VISIBLE : View.GONE);
            } else {
                mLl_cb_group.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getBigGiftsFail(String message) {
        Log.e("会员礼包", message);
    }

    /**
     * 支付接口
     *
     * @param payBean
     */
    @Override
    public void getPaySuccess(PayBean payBean) {
        Log.e("支付接口", "获取成功" + payBean.toString());
        if (payBean != null) {
            // The code is compared as the string "200"; any other code leaves mPayData and
            // mPrepayid as they were.
            if (payBean.getCode().equals("200")) {
                mPayData = payBean.getData();
                mPrepayid = mPayData.getPrepayid();
            }
        }
    }

    @Override
    public void getPayFail(String message) {
        Log.e("支付接口失败", message);
    }

}
