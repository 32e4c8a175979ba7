/*
 * Lets the user change their nickname by sending the typed text through
 * CorrectPersnalInfoPresenter. On success the cached user record is updated, saved and announced
 * to other screens, and then this screen closes. The activity acts as the presenter's view, so
 * correctPersonalInfoSuccess and correctPersonalInfoFail are its callbacks. showL is called just
 * before the request and hideL in both callbacks, so each request ends with one hideL. The commit
 * text submits the field and the delete icon empties it.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.presenter.CorrectPersnalInfoPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.CorrectPersonalInfoView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public class NickNameActivity extends BaseMvpActivity<CorrectPersnalInfoPresenter> implements CorrectPersonalInfoView, View.OnClickListener {


    TextView mTv_Nick_Name;
    EditText mEt_NickName;
    ImageView mIv_Delete_NickName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_nick_name;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected CorrectPersnalInfoPresenter registePresenter() {
        return new CorrectPersnalInfoPresenter(this);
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
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Runs the base setup first, then the title and back handling. initViews must come before
        // initEvents, because the listeners are set on the views it finds.
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "设置昵称", -1, null, null);
        registBack();

        initViews();
        initEvents();

    }

    private void initViews() {
        mTv_Nick_Name = (TextView) findViewById(R.id.tv_commit_nickname);
        mEt_NickName = (EditText) findViewById(R.id.et_nickname);
        mIv_Delete_NickName = (ImageView) findViewById(R.id.iv_delete_nickname);
    }

    private void initEvents() {
        mTv_Nick_Name.setOnClickListener(this);
        mIv_Delete_NickName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit_nickname:
                commitNickName();
                break;
            case R.id.iv_delete_nickname:
                deleteNickName();
                break;
            default:

                break;
        }
    }

    /**
     * -- 提交修改昵称
     */
    private void commitNickName() {
        // Ignores a tap that isFastDoubleClick flags as a quick repeat, so a rapid second tap does
        // not send a second request.
        if (Utils.isFastDoubleClick()) return;
        // Sends only when checkString accepts the trimmed text. The request carries the new name,
        // the current user's id and the fixed string "xiugainame".
        if (CheckUtils.checkString(this, mEt_NickName.getText().toString().trim(), "请输入修改昵称")) {
            showL();
            mPresenter.correctPersonalInfo(this, mEt_NickName.getText().toString().trim(), UserController.getCurrentUserInfo().getUserid(), "xiugainame");
        }
    }

    /**
     * -- 删除输入昵称
     */
    private void deleteNickName() {
        String content = mEt_NickName.getText().toString().trim();
        // Clears the field only when checkString accepts its trimmed content.
        if (CheckUtils.checkString(this, content, "内容已清空")) {
            mEt_NickName.setText("");
        }
    }

    @Override
    public void correctPersonalInfoSuccess(HttpResult httpResult) {
        hideL();
        // Reads the field again, stores it as the cached user's name and then passes the whole
        // record to saveLoginInfo.
        UserController.getCurrentUserInfo().setUsername(mEt_NickName.getText().toString().trim());
        UserController.saveLoginInfo(UserController.getCurrentUserInfo());
        // Posts CORRECT_NICK_NAME with no payload, so screens listening for it can read the new
        // name from UserController. finish then closes this screen and tip shows the success text.
        postEventTo(Contansts.CORRECT_NICK_NAME, null);
        finish();
        tip("修改成功");
    }

    @Override
    public void correctPersonalInfoFail(String message) {
        // On failure the message is only logged, and the typed text stays in the field for another
        // try.
        hideL();
        Log.e("修改昵称失败：", message);
    }
}
