/*
 * Lets a logged-in user ask for a withdrawal to an Alipay account or a bank card. getBundleExtras
 * keeps the withdrawable amount from the "withDraw" extra. initViewsAndEvents binds the views,
 * shows that amount (or "0"), asks the presenter for the saved accounts and wires the clicks. The
 * presenter answers through the WithDrawView callbacks, which hide the loading indicator and fill
 * in the account rows. Submitting checks the typed amount against the shown maximum, then sends
 * "tixian" with method "1" for Alipay or "2" for bank card.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawAccount;
import com.example.administrator.huaxinsiproject.mvp.presenter.WithDrawPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.WithDrawView;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

/**
 * 说明：申请提现页面
 */

public class WithDrawActivity extends BaseMvpActivity<WithDrawPresenter> implements View.OnClickListener, WithDrawView {


    private TextView mTv_withdraw_record;       //提现记录
    private EditText mEt_withdraw_money;        //提现金额
    private TextView mTv_can_withdraw;          //最多可提现的金额
    private TextView mTv_add_alipay;            //添加支付宝
    private TextView mTv_add_bankcard;          //添加银行卡
    private CheckBox mCb_withdraw_alipay;       //是否选中支付宝
    private CheckBox mCb_withdraw_bankcard;     //是否选中银行卡
    private Button mBt_withdraw_save;           //提现按钮
    /**
     * Withdrawable amount read from the "withDraw" extra; null when the extra is absent.
     */
    private String mCanWithDrawMoney;
    private TextView mTv_showalipay;            //显示支付宝账号
    private TextView mTv_showcard;              //显示银行卡账号


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        //设置头部标题
        initTitle(true, true, false, false, false,
                R.drawable.left, "申请提现", -1, null, null);
        //返回按钮
        registBack();
        //初始化控件
        initViews();
        //已登录时获取账户信息并初始化点击事件
        if (!UIUtils.isUserNull()) {
            // Loading indicator shown here is hidden in getAccountSuccess or getAccountFail.
            showL();
            mPresenter.getAccount(this, "account", UserController.getCurrentUserInfo().getUserid());

            // The label text set here is later parsed as the upper bound in doWithDraw.
            if (mCanWithDrawMoney != null) {
                mTv_can_withdraw.setText(mCanWithDrawMoney);
            } else {
                mTv_can_withdraw.setText("0");
            }

            // Listeners are only attached when a user is logged in, so a logged-out user sees the
            // page but no control responds.
            initEvents();

        }
    }

    /**
     * 初始化点击事件
     */
    private void initEvents() {
        mTv_withdraw_record.setOnClickListener(this);
        mTv_add_alipay.setOnClickListener(this);
        mTv_add_bankcard.setOnClickListener(this);
        mCb_withdraw_alipay.setOnClickListener(this);
        mCb_withdraw_bankcard.setOnClickListener(this);
        mBt_withdraw_save.setOnClickListener(this);

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mTv_withdraw_record = (TextView) findViewById(R.id.tv_withdraw_record);
        mEt_withdraw_money = (EditText) findViewById(R.id.et_withdraw_money);
        mTv_can_withdraw = (TextView) findViewById(R.id.tv_can_withdraw);
        mTv_add_alipay = (TextView) findViewById(R.id.tv_add_alipay);
        mTv_add_bankcard = (TextView) findViewById(R.id.tv_add_bankcard);
        mCb_withdraw_alipay = (CheckBox) findViewById(R.id.cb_withdraw_alipay);
        mCb_withdraw_bankcard = (CheckBox) findViewById(R.id.cb_withdraw_bankcard);
        mBt_withdraw_save = (Button) findViewById(R.id.bt_withdraw_save);
        mTv_showalipay = (TextView) findViewById(R.id.tv_showalipay);//显示支付宝账号
        mTv_showcard = (TextView) findViewById(R.id.tv_showcard);//显示银行卡账号
    }

    @Override
    protected WithDrawPresenter registePresenter() {
        return new WithDrawPresenter(this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        mCanWithDrawMoney = extras.getString("withDraw");
        Log.e("体现金额", String.valueOf(mCanWithDrawMoney));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_with_draw;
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
            case R.id.tv_withdraw_record:   //提现记录
                readyGo(WithDrawRecordActivity.class);
                break;

            case R.id.tv_add_alipay:    //添加支付宝
                //跳转到添加支付宝的页面
                readyGo(AddAlipayActivity.class);
                break;

            // A click has already toggled the box, so forcing it back to checked and clearing the
            // other makes the pair act like radio buttons; clicking the checked one leaves it
            // checked.
            case R.id.cb_withdraw_alipay:   //提现支付宝
                mCb_withdraw_alipay.setChecked(true);
                mCb_withdraw_bankcard.setChecked(false);
                break;

            case R.id.tv_add_bankcard:  //添加银行卡
                //跳转到添加银行卡的页面
                readyGo(AddBankCardActivity.class);
                break;

            case R.id.cb_withdraw_bankcard: //提现银行卡提现
                mCb_withdraw_bankcard.setChecked(true);
                mCb_withdraw_alipay.setChecked(false);
                break;

            case R.id.bt_withdraw_save: //点击提现
                //调用网络
                doWithDraw();
                break;
        }

    }


    /**
     * Keeps the first and last four characters of strings longer than four, e.g.
     * "6222020012345678" gives "6222 **** **** 5678". A 5-character "12345" gives "1234 **** ****
     * 2345", with the ends overlapping. Strings of four or fewer come back unchanged, and null
     * gives the not-bound placeholder.
     */
    public static String getHideBankCardNum(String str) {
        String bc_num = str;
        try {
            if (str == null) {
                return "未绑定";
            } else if (str.length() > 4) {

                bc_num = str.substring(0, 4) + " **** **** " +
                        str.substring(str.length() - 4, str.length());
            } else {
                bc_num = str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bc_num;
    }

    /**
     * 申请提现
     */
    private void doWithDraw() {
        String with_money = mEt_withdraw_money.getText().toString().trim();
        // Ignores rapid repeat taps so one press sends at most one request.
        if (!Utils.isFastDoubleClick()) {
            // Goes on only when CheckUtils.checkString accepts the text; the prompt passed asks
            // for an amount.
            if (CheckUtils.checkString(this, with_money, "请输入提现金额")) {
                // Numeric comparison against the displayed maximum; e.g. typing "150" while the
                // label shows "100" only shows the maximum tip and sends nothing.
                if (Double.parseDouble(with_money) > Double.parseDouble(mTv_can_withdraw.getText().toString().trim())) {
                    tip("最多可提现" + mTv_can_withdraw.getText().toString().trim());
                } else {
                    //调用提交
                    if (!with_money.equals("0")) {
                        // Only the exact text "0" is skipped, silently; "0.0" or "00" still pass.
                        // Alipay sends method "1"; any other state sends "2", including when
                        // neither box is checked.
                        if (mCb_withdraw_alipay.isChecked()) {
                            //支付宝提现
                            mPresenter.withDrawMethod(this, UserController.getCurrentUserInfo().getUserid(),
                                    "tixian", with_money, "1");
                        } else {
                            //银行卡提现
                            mPresenter.withDrawMethod(this, UserController.getCurrentUserInfo().getUserid(),
                                    "tixian", with_money, "2");
                        }
                    }
                }
            }
        }

    }


    @Override
    public void withDrawSuccess(HttpResult httpResult) {
        hideL();
        // The code is compared as the string "200"; any other code shows the server's own message
        // instead of the success text.
        tip("200".equals(httpResult.getCode()) ? "申请提现成功" : httpResult.getMessage());
    }

    @Override
    public void withDrawFail(String message) {
        // The failure message is dropped; a fixed failure tip is shown.
        tip("申请提现失败");
    }

    @Override
    public void getAccountSuccess(WithDrawAccount withDrawAccount) {
        hideL();
        if (withDrawAccount != null) {
            // An account row is only updated when its value is non-null and non-empty; otherwise
            // its add label and hidden display stay as laid out.
            if (withDrawAccount.getZhifubao() != null && !withDrawAccount.getZhifubao().equals("")) {
                mTv_showalipay.setVisibility(View.VISIBLE);
                mTv_showalipay.setText(withDrawAccount.getZhifubao());
                mTv_add_alipay.setText("更换支付宝");
                mTv_add_alipay.setTextColor(getColor(R.color.blue_500));
            }
            if (withDrawAccount.getYinhang() != null && !withDrawAccount.getYinhang().equals("")) {
                mTv_showcard.setVisibility(View.VISIBLE);
                // The bank card is shown masked, never as the full number.
                mTv_showcard.setText(getHideBankCardNum(withDrawAccount.getYinhang()));
                mTv_add_bankcard.setText("更换银行卡");
                mTv_add_bankcard.setTextColor(getColor(R.color.blue_500));
            }
        }
    }

    @Override
    public void getAccountFail(String message) {
        // On failure only the indicator is hidden; both account rows keep their layout defaults.
        hideL();

    }
}
