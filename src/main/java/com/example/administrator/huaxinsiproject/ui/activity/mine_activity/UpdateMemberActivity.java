/*
 * Offers a membership upgrade paid through WeChat. When a logged-in user presses the upgrade
 * button, doUpadte requests payForUpdate from the Apis service with that user's id and then acts
 * on the returned code. Code "202" shows a level-not-reached tip. Code "200" hands the response to
 * payByWeChat, which copies the returned order data into a PayReq and sends it on a new thread. No
 * presenter is registered, so the request runs directly through RxManager and RetrofitHelper
 * inside the activity.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.PayForUpdate;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.commonlib.base.BasePresenter;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class UpdateMemberActivity extends BaseMvpActivity implements View.OnClickListener {

    private CheckBox mCb_alipay;
    private LinearLayout mLl_alipay;
    private CheckBox mCb_wechat;
    private LinearLayout mLl_wechat;
    private LinearLayout mLl_choose_pay;
    private Button mBt_update;

    /**
     * Bind layout resource file
     *
     * @return id of layout resource
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_memb_er;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initViews();
        initEvents();
    }

    private void initEvents() {
        mBt_update.setOnClickListener(this);
    }

    private void initViews() {
        // Only the upgrade button is looked up, and it is the only view given a listener.
        mBt_update = (Button) findViewById(R.id.bt_update_memberlevel);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_update_memberlevel:
                doUpadte();
                break;
        }
    }

    private void doUpadte() {
        // Login is checked before the double-click guard, so a tap by a logged-out user only shows
        // the login prompt and sends no request.
        if (UIUtils.isUserNull()) {
            tip("请先登录");
            return;
        }
        if (Utils.isFastDoubleClick()){
            return;
        }
        //698微信支付
        RxManager.getInstance()
                .doSubscribe(RetrofitHelper.getInstance().create(this, Apis.class)
                                .payForUpdate("698", UserController.getCurrentUserInfo().getUserid(), "0")
                        , new RxSubscriber<PayForUpdate>(mContext) {
                            @Override
                            protected void _onNext(PayForUpdate payForUpdate) {
                                // Codes are compared as strings. Only "202" and "200" are handled,
                                // so any other code ends the call with no tip and no payment.
                                if (payForUpdate.getCode().equals("202")) {
                                    //当前等级未能达到要求
                                    tip("当前等级未能达到要求");
                                } else if (payForUpdate.getCode().equals("200")) {
                                    //执行微信支付
                                    payByWeChat(payForUpdate);
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                // Errors are only logged; the user sees no message, and the button
                                // can be pressed again.
                                Log.e("支付698失败", message);
                            }
                        });
    }

    //微信支付
    private void payByWeChat(final PayForUpdate payForUpdate) {
        // A WeChat API handle is created and registered every time a payment starts; none is kept
        // between presses.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null, true);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // Every field except extData is copied unchanged from payForUpdate.getData(), so
                // the server's sign value covers exactly what the server sent. extData is a fixed
                // string.
                PayReq request = new PayReq();
                request.appId = payForUpdate.getData().getAppid();
                request.partnerId = payForUpdate.getData().getPartnerid();
                request.prepayId = payForUpdate.getData().getPrepayid();
                request.packageValue = payForUpdate.getData().getPackageX();
                request.nonceStr = payForUpdate.getData().getNoncestr();
                request.timeStamp = payForUpdate.getData().getTimestamp();
                request.sign = payForUpdate.getData().getSign();
                request.extData = "app data";
                msgApi.sendReq(request);
            }
        };
        // sendReq runs on a new thread for each payment, away from the main thread, and its return
        // value is not read.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
