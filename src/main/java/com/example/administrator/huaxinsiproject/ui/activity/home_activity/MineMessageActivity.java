/*
 * Loads the current user's message list once on open through MineMessagePresenter and shows it in
 * a RecyclerView. The presenter answers through getMineMessageSuccess or getMineMessageFail, and
 * each of them ends the loading indicator started before the request.
 */
package com.example.administrator.huaxinsiproject.ui.activity.home_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.MineMessageAdapter;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MineMessageBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.MineMessagePresenter;
import com.example.administrator.huaxinsiproject.mvp.view.MineMessageView;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 我的消息: one row per invited user who joined.
 */
public class MineMessageActivity extends BaseMvpActivity<MineMessagePresenter> implements MineMessageView {

    /**
     * Refilled in place rather than reassigned, so the reference handed to the adapter keeps
     * pointing at the current rows.
     */
    private List<MineMessageBean.DataBean> mList = new ArrayList<>();
    private MineMessageAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "我的消息", -1, null, null);
        registBack();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_minemessage);
        // Rows do nothing on tap.
        mAdapter = new MineMessageAdapter(this, mList, new OnItemClickListeners<MineMessageBean.DataBean>() {
            @Override
            public void onItemClick(ViewHolder holder, MineMessageBean.DataBean data, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        showL();
        // Sent with the action name wodexiaoxi and the stored user's id, so this assumes a user is
        // logged in.
        mPresenter.getMineMessage(this, "wodexiaoxi", UserController.getCurrentUserInfo().getUserid());
    }

    @Override
    public void getMineMessageSuccess(MineMessageBean viewBean) {
        hideL();
        // Cleared before the check, so a reply with a null or empty list leaves the screen empty
        // and shows the no-message tip instead of keeping old rows.
        mList.clear();
        if (viewBean != null && viewBean.getData() != null && viewBean.getData().size() > 0) {
            mList.addAll(viewBean.getData());
        } else {
            tip("暂无消息");
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMineMessageFail(String msg) {
        // The list is not touched on failure, so any rows already shown stay.
        hideL();
        tip("消息获取失败");
    }

    @Override
    protected MineMessagePresenter registePresenter() {
        return new MineMessagePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_message;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
