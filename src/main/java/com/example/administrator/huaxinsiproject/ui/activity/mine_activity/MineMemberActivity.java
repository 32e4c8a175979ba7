/*
 * Shows the signed-in user's members in two tabs, first-level and second-level, using two
 * CheckBoxes as tab buttons over one RecyclerView. Each tab tap shows the loading view and asks
 * the presenter for that level by the user's id. The first-level load also runs at start. Each
 * success or failure callback hides loading and empties the shared mObjectList. On success it
 * refills the list and builds a new MineMemberAdapter typed 1 or 2. The first-level reply also
 * carries both tab counts, while the second-level count is summed from the nested lists of its own
 * reply.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.MineMemberAdapter;
import com.example.administrator.huaxinsiproject.entity.CommissionBean;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.MineFirstGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.MineMemberPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.MineMemberView;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 我的会员 默认展示一级会员
 */
public class MineMemberActivity extends BaseMvpActivity<MineMemberPresenter> implements View.OnClickListener, MineMemberView {

    private RecyclerView mRecyclerView;
    private CheckBox mCb_mine_firstGradle;
    private CheckBox mCb_mine_secondGradle;
    private List<CommissionBean> mList;
    /**
     * The one list both tabs fill; it holds either first-level or second-level beans depending on
     * the last load, and each new adapter is handed this same instance.
     */
    private List<Object> mObjectList = new ArrayList<>();
    private MineMemberAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "我的会员", -1, null, null);
        registBack();
        initViews();
        initEvents();
        // Loading is shown before every request, and every success and failure callback calls
        // hideL.
        showL();
        //默认展示一级会员
        mPresenter.getMineFirstGradleMember(this, "wodehuiyuan", UserController.getCurrentUserInfo().getUserid());
    }

    /**
     * A new adapter is built on every load, with type telling it whether the list holds first-level
     * (1) or second-level (2) beans.
     */
    private void initRecyclerView(List<Object> list, int type) {
        mAdapter = new MineMemberAdapter(list, this, type);
        // A new LinearLayoutManager is set along with each new adapter.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Empties the shared list and tells the shown adapter, so no tab keeps the other tab's rows.
     */
    private void clearMembers() {
        mObjectList.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initViews() {
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_member);
        mCb_mine_firstGradle = (CheckBox) findViewById(R.id.cb_mine_firstgradle);
        mCb_mine_secondGradle = (CheckBox) findViewById(R.id.cb_mine_secondgradle);

    }

    private void initEvents() {
        mCb_mine_firstGradle.setOnClickListener(this);
        mCb_mine_secondGradle.setOnClickListener(this);
    }

    @Override
    protected MineMemberPresenter registePresenter() {
        return new MineMemberPresenter(this);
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
        return R.layout.activity_mine_member;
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
        switch (v.getId()) {
            case R.id.cb_mine_firstgradle://一级会员
                chooseChecked(1);
                break;
            case R.id.cb_mine_secondgradle://二级会员
                chooseChecked(2);
                break;
        }
    }

    /**
     * 所点击
     *
     * @param whichChoosed 1 点击一级会员 2 点击二级会员
     */
    private void chooseChecked(int whichChoosed) {
        // Any tap reloads that level from the server, even when its tab is already selected.
        switch (whichChoosed) {
            case 1://一级会员
                // Clicking a CheckBox toggles it, so both states are set explicitly. The selected
                // tab gets white text and the other gets color_commission2.
                mCb_mine_firstGradle.setChecked(true);
                mCb_mine_secondGradle.setChecked(false);

                mCb_mine_firstGradle.setTextColor(getResources().getColor(R.color.white));
                mCb_mine_secondGradle.setTextColor(getResources().getColor(R.color.color_commission2));

                //调取一级会员
                showL();
                mPresenter.getMineFirstGradleMember(this, "wodehuiyuan", UserController.getCurrentUserInfo().getUserid());

                break;
            case 2://二级会员
                mCb_mine_firstGradle.setChecked(false);
                mCb_mine_secondGradle.setChecked(true);

                mCb_mine_secondGradle.setTextColor(getResources().getColor(R.color.white));
                mCb_mine_firstGradle.setTextColor(getResources().getColor(R.color.color_commission2));

                //调取二级会员
                showL();
                mPresenter.getMineSecondGradleMember(this, "erjihuiyuan", UserController.getCurrentUserInfo().getUserid());
                break;
        }

    }

    @Override
    public void getMineFirstGradleMemberSuccess(MineFirstGradleBean mineFirstGradleBean) {
        hideL();
        // The list is cleared even when the reply is null or has no data. In that case the adapter
        // is not rebuilt, but clearMembers tells it, so the old rows go.
        clearMembers();
        if (mineFirstGradleBean != null) {
            // Count values are strings, and a null, empty or literal "null" count leaves the label
            // text as it was.
            if (mineFirstGradleBean.getCount() != null && !mineFirstGradleBean.getCount().equals("") && !mineFirstGradleBean.getCount().equals("null")) {
                mCb_mine_firstGradle.setText("一级会员" + "(" + mineFirstGradleBean.getCount() + ")" + "人");
            }
            // The second-level label is also filled from this first-level reply's count1, so both
            // tab counts show after the first load.
            if (mineFirstGradleBean.getCount1() != null && !mineFirstGradleBean.getCount1().equals("") && !mineFirstGradleBean.getCount1().equals("null")) {
                mCb_mine_secondGradle.setText("二级会员" + "(" + mineFirstGradleBean.getCount1() + ")" + "人");
            }

            // An empty data list does not rebuild the adapter, and the list clearMembers already
            // emptied leaves the view blank.
            if (mineFirstGradleBean.getData() != null && mineFirstGradleBean.getData().size() > 0) {

                List<MineFirstGradleBean.DataBean> mineFirstGradleList = mineFirstGradleBean.getData();
                mObjectList.addAll(mineFirstGradleList);
                //发送adapter
                initRecyclerView(mObjectList, 1);
            }
        }

    }

    @Override
    public void getMineFirstGradleMemberFail(String message) {
        hideL();
        clearMembers();
        // The presenter's failure message is shown to the user after the old rows are removed.
        tip(message);
    }

    @Override
    public void getMineSecondGradleMemberSuccess(MineSecondGradleBean mineSecondGradleBean) {
        hideL();
        clearMembers();
        if (mineSecondGradleBean != null) {

            if (mineSecondGradleBean.getData() != null && !mineSecondGradleBean.getData().isEmpty()) {
                // Only the first element of data is read; it is itself a list of groups of
                // second-level members.
                List<List<MineSecondGradleBean.DataBean>> lists = mineSecondGradleBean.getData().get(0);

                // Running total of members over all groups. For example, groups of 3 and 2 show
                // "(3)" after the first pass and "(5)" at the end. If the groups list is empty,
                // the loop never runs and the label keeps its previous text.
                int size = 0;
                for (int i = 0; i < lists.size(); i++) {
                    List<MineSecondGradleBean.DataBean> dataBeans = lists.get(i);
                    size += lists.get(i).size();
                    mCb_mine_secondGradle.setText("二级会员" + "(" + size + ")" + "人");
                    mObjectList.addAll(dataBeans);
                    // The adapter is rebuilt on each pass, and the one built on the last pass
                    // shows every group's members.
                    initRecyclerView(mObjectList, 2);

                }
            }


        }

    }

    @Override
    public void getMineSecondGradleMemberFail(String message) {
        hideL();
        clearMembers();
        tip(message);
    }
}
