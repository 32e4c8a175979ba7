/*
 * Lets the user submit feedback text and a contact detail. The commit button checks both fields,
 * then passes them with the current user's id to UserFeedBackPresenter. The presenter answers
 * through userFeedBackSuccess, which closes the screen, or userFeedBackFail, which shows the
 * returned error message and keeps the form open. Both callbacks hide the loading indicator shown
 * before the request.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.presenter.UserFeedBackPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.UserFeedBackView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public class UsersFeedBackActivity extends BaseMvpActivity<UserFeedBackPresenter> implements UserFeedBackView, View.OnClickListener {
    EditText mEt_Fb_Content;
    EditText mEt_Fb_Contancts;
    Button mBt_Fb_Commit;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Bind layout resource file
     *
     * @return id of layout resource
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_users_feed_back;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitle(true, true, false, false, false, R.drawable.left, "用户反馈", -1, null, null);

        registBack();
        initViews();
        initEvents();

    }

    private void initViews() {
        mEt_Fb_Content = (EditText) findViewById(R.id.et_fb_content);
        mEt_Fb_Contancts = (EditText) findViewById(R.id.et_fb_contancts);
        mBt_Fb_Commit = (Button) findViewById(R.id.bt_fb_commit);
    }

    private void initEvents() {
        mBt_Fb_Commit.setOnClickListener(this);
    }

    @Override
    protected UserFeedBackPresenter registePresenter() {
        // The presenter gets this activity as its UserFeedBackView, so results come back to
        // userFeedBackSuccess and userFeedBackFail.
        return new UserFeedBackPresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_fb_commit:
                commitFeedBack();
                break;
        }
    }

    private void commitFeedBack() {
        // Validation runs before the double-click check here, so an empty field stops the commit
        // before that check is reached.
        if (!CheckUtils.checkString(this, mEt_Fb_Content.getText().toString().trim(), "请填写反馈内容")) {
            return;
        }
        if (!CheckUtils.checkString(this, mEt_Fb_Contancts.getText().toString().trim(), "请填写联系方式")) {
            return;
        }
        // A rapid second tap that passes validation is dropped, so only one request goes out.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        showL();
        // The field text is read and trimmed again here, so the values sent match the ones just
        // validated.
        mPresenter.commitUserFeedBack(this, "tijiaofankui", UserController.getCurrentUserInfo().getUserid(), mEt_Fb_Content.getText().toString().trim(), mEt_Fb_Contancts.getText().toString().trim());
    }

    @Override
    public void userFeedBackSuccess(HttpResult httpResult) {
        hideL();
        // finish() is called before tip(), so the success tip is issued while the activity is
        // already finishing.
        finish();
        tip("反馈成功");
    }

    @Override
    public void userFeedBackFail(String errorMsg) {
        hideL();
        // Unlike the shipping screen, the failure message from the presenter is shown as is, and
        // the form stays filled in for a retry.
        tip(errorMsg);
    }
}
