/*
 * Receives WeChat Pay results. onCreate and onNewIntent hand the incoming intent to the IWXAPI,
 * which calls back onResp with the payment outcome. onResp either broadcasts success on EventBus
 * or toasts a failure, then finishes, so this screen lives only as long as one result.
 */
package com.example.administrator.huaxinsiproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.github.cytetec.library.eventbus.EventCenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay returns its result to this class by name. Success posts 20 (MemberBigGiftsActivity)
 * and 800 (MineFragment); anything else shows the failure.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see this result and not the first
        // one.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only ERR_OK counts as paid; a cancel or any error code goes to the failure toast.
        if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventCenter(20));
            EventBus.getDefault().post(new EventCenter(Contansts.PAY_SUCCESS));
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
        // Finishing after either branch leaves no visible screen behind once the result is
        // handled.
        finish();
    }
}
