/*
 * Collects a cardholder name, card number and bank and submits them, together with the current
 * user's id and phone, through AddBankCardPresenter, which answers through the AddBankCardView
 * callbacks here. The save button is the only click target. A successful submit closes the screen
 * and a failure shows a fixed message, both after hiding the loading indicator started by showL.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.presenter.AddBankCardPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.AddBankCardView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public class AddBankCardActivity extends BaseMvpActivity<AddBankCardPresenter> implements AddBankCardView, View.OnClickListener {

    private Button mBt_bank_save;
    private EditText mEt_bank_name;
    private EditText mEt_bank_number;
    private EditText mEt_bank_bank;

    @Override
    protected void initViewsAndEvents() {
        // initViews runs before initEvents because the save listener is attached to the button it
        // looks up.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "添加银行卡", -1, null, null);
        registBack();
        initViews();
        initEvents();
    }

    private void initEvents() {
        mBt_bank_save.setOnClickListener(this);
    }

    private void initViews() {
        mEt_bank_name = (EditText) findViewById(R.id.et_bankcard_name);
        mEt_bank_number = (EditText) findViewById(R.id.et_bankcard_number);
        mEt_bank_bank = (EditText) findViewById(R.id.et_bankcard_bank);
        mBt_bank_save = (Button) findViewById(R.id.bt_bankcard_save);
    }

    @Override
    protected AddBankCardPresenter registePresenter() {
        return new AddBankCardPresenter(this);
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
        return R.layout.activity_add_bank_card;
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
        // Only the save button is registered with this listener, so this is the only case.
        switch (v.getId()) {
            case R.id.bt_bankcard_save:
                addBankCard();
                break;
        }
    }

    private void addBankCard() {
        // Each field is read and trimmed once up front, so validation and submission use the same
        // strings.
        String bank_name = mEt_bank_name.getText().toString().trim();
        String bank_number = mEt_bank_number.getText().toString().trim();
        String bank_bank = mEt_bank_bank.getText().toString().trim();
        // isFastDoubleClick is tested first to drop repeated taps. After that the checks stop at
        // the first false, so a blank name means the number and bank are never checked.
        if (!Utils.isFastDoubleClick()
                && CheckUtils.checkString(this, bank_name, "请填写姓名")
                && CheckUtils.checkString(this, bank_number, "请输入银行卡卡号")
                && CheckUtils.checkString(this, bank_bank, "请输入开户行")) {
            showL();
            // User id and phone come from UserController's current user rather than from the form.
            // The argument order is action, user id, phone, name, number, bank.
            mPresenter.addBankCard(this, "tianjiayinhangkahao", UserController.getCurrentUserInfo().getUserid(),
                    UserController.getCurrentUserInfo().getPhone(), bank_name, bank_number, bank_bank);
        }
    }

    @Override
    public void addBankCardSuccess(HttpResult httpResult) {
        // The response code is not examined here; any success callback closes the screen.
        hideL();
        finish();
    }

    @Override
    public void addBankCardFail(String message) {
        hideL();
        // A fixed text is shown in place of the message argument.
        tip("添加失败");
    }
}
