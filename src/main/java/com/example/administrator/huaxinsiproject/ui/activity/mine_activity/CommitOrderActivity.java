/*
 * Lets the user submit an order number together with its source, and shows four status tabs of
 * submitted orders underneath. Six source checkboxes form a single-choice group: each click goes
 * through whichChoosed, which checks the tapped box and unchecks the other five. The submit button
 * runs commitOrder, which requires a non-empty number and a chosen source, turns the checked box
 * into a zero-based index, shows the loading indicator and calls the presenter. The result comes
 * back in commitOrderSuccess or commitOrderFail. The ViewPager's pages come from mFragmentList and
 * their titles from mTitles, paired by position.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitOrderBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.CommitOrderPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.CommitOrderView;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.VpCommitDaiFanFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.VpCommitDaiShengFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.VpCommitWuXiaoFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.VpCommitYiFanFragment;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.CheckUtils;
import com.yalantis.ucrop.util.Utils;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

/**
 * 提交订单
 */
public class CommitOrderActivity extends BaseMvpActivity<CommitOrderPresenter>
        implements View.OnClickListener, CommitOrderView {

    private EditText mEt_commit_orderNumber;
    private CheckBox mCb_taobao;
    private CheckBox mCb_tianmao;
    private CheckBox mCb_jingdong;
    private CheckBox mCb_weipinhui;
    private CheckBox mCb_mogujie;
    private CheckBox mCb_meilishuo;
    /**
     * Tab titles indexed by page position. getCount uses this array's length, so it must hold the
     * same number of entries as mFragmentList (four), or getItem would index past the fragment
     * list.
     */
    private String[] mTitles = {"待审", "待返", "已返", "无效"};
    private TabLayout mTab_commit_order;
    private ViewPager mVp_commit_order;
    private Button mBt_commit_order;
    /**
     * Filled once by initFragment with the four page fragments in tab order.
     */
    private List<Fragment> mFragmentList = new ArrayList<>(4);

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        //初始化标题栏
        initTitle(true, true, false,false, false,
                R.drawable.left, "提交订单", -1, null, null);
        registBack();

        // Order matters here. initViews looks up the views the later steps use, and initFragment
        // must fill mFragmentList before initTabLayout installs the adapter that reads from it.
        initViews();
        initEvents();
        initFragment();
        initTabLayout();
    }

    private void initFragment() {
        mFragmentList.add(new VpCommitDaiShengFragment());
        mFragmentList.add(new VpCommitDaiFanFragment());
        mFragmentList.add(new VpCommitYiFanFragment());
        mFragmentList.add(new VpCommitWuXiaoFragment());
    }

    private void initTabLayout() {
        //设置适配器
        mVp_commit_order.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        // With four pages, a limit of 4 keeps every page alive once it has been created, so moving
        // between tabs does not rebuild their views.
        mVp_commit_order.setOffscreenPageLimit(4);
        // Builds the tabs from the adapter's page titles and keeps the selected tab and the
        // current page in step.
        mTab_commit_order.setupWithViewPager(mVp_commit_order);
    }

    private void initViews() {
        mEt_commit_orderNumber = (EditText) findViewById(R.id.et_commit_orderNumber);
        mCb_taobao = (CheckBox) findViewById(R.id.cb_commit_taobao);
        mCb_tianmao = (CheckBox) findViewById(R.id.cb_commit_tianmao);
        mCb_jingdong = (CheckBox) findViewById(R.id.cb_commit_jingdong);
        mCb_weipinhui = (CheckBox) findViewById(R.id.cb_commit_weipinhui);
        mCb_mogujie = (CheckBox) findViewById(R.id.cb_commit_mogujie);
        mCb_meilishuo = (CheckBox) findViewById(R.id.cb_commit_meilishuo);
        mTab_commit_order = (TabLayout) findViewById(R.id.tab_commit_order);
        mVp_commit_order = (ViewPager) findViewById(R.id.vp_commit_order);
        mBt_commit_order = (Button) findViewById(R.id.bt_commit_order);
    }

    private void initEvents() {
        mCb_taobao.setOnClickListener(this);
        mCb_tianmao.setOnClickListener(this);
        mCb_jingdong.setOnClickListener(this);
        mCb_weipinhui.setOnClickListener(this);
        mCb_mogujie.setOnClickListener(this);
        mCb_meilishuo.setOnClickListener(this);
        mBt_commit_order.setOnClickListener(this);
    }

    @Override
    protected CommitOrderPresenter registePresenter() {
        return new CommitOrderPresenter(CommitOrderActivity.this);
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
        return R.layout.activity_commit_order;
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

        // Each source checkbox maps to case 1–6 of whichChoosed, in the same order as the
        // checkboxes; the submit button goes to commitOrder.
        switch (v.getId()) {
            case R.id.cb_commit_taobao: //淘宝
                whichChoosed(1);
                break;

            case R.id.cb_commit_tianmao: //天猫
                whichChoosed(2);
                break;

            case R.id.cb_commit_jingdong: //京东
                whichChoosed(3);
                break;

            case R.id.cb_commit_weipinhui: //唯品会
                whichChoosed(4);
                break;

            case R.id.cb_commit_mogujie: //蘑菇街
                whichChoosed(5);
                break;

            case R.id.cb_commit_meilishuo: //美丽说
                whichChoosed(6);
                break;

            case R.id.bt_commit_order: //提交
                commitOrder();
                break;

            default:
                break;
        }
    }

    private void commitOrder() {

        // Trimmed so that input made only of whitespace counts as empty.
        String orderNumber = mEt_commit_orderNumber.getText().toString().trim();

        // A fast repeated tap on submit is ignored, so one burst of taps sends at most one
        // request.
        if (!Utils.isFastDoubleClick()) {
            // Passes the prompt text to CheckUtils.checkString and goes on only when that call
            // returns true.
            if (CheckUtils.checkString(this, orderNumber, "请输入订单编号")) {

                // If none of the six boxes is checked, nothing is sent and a tip asks for a
                // source.
                if (!mCb_taobao.isChecked() && !mCb_tianmao.isChecked() &&
                        !mCb_jingdong.isChecked() && !mCb_weipinhui.isChecked() && !mCb_mogujie
                        .isChecked() && !mCb_meilishuo.isChecked()) {
                    tip("请选择订单来源");
                } else {

                    // The index sent to the server is zero-based and follows checkbox order, so it
                    // is one less than the whichChoosed case. For example, the fourth box is case
                    // 4 in whichChoosed but gives laiyuan 3 here. The if/else chain takes the
                    // first checked box, which is the only checked one as long as whichChoosed
                    // keeps them exclusive.
                    int laiyuan = 0;

                    if (mCb_taobao.isChecked()) {
                        laiyuan = 0;
                    } else if (mCb_tianmao.isChecked()) {
                        laiyuan = 1;
                    } else if (mCb_jingdong.isChecked()) {
                        laiyuan = 2;
                    } else if (mCb_weipinhui.isChecked()) {
                        laiyuan = 3;
                    } else if (mCb_mogujie.isChecked()) {
                        laiyuan = 4;
                    } else if (mCb_meilishuo.isChecked()) {
                        laiyuan = 5;
                    }

                    showL();
                    // laiyuan is sent as text, so an index of 2 goes out as "2".
                    mPresenter.commitOrder(this,
                            "tijiaodingdan", orderNumber,
                            UserController.getCurrentUserInfo().getUserid(),
                            laiyuan + "");
                }
            }
        }
    }

    /**
     * Forces a single choice: the box for `which` (1–6) is set to checked and the other five to
     * unchecked. Because a CheckBox toggles itself before its click listener runs, this also
     * re-checks a box the user has just tapped off. Values outside 1–6 leave every box unchanged.
     */
    public void whichChoosed(int which) {

        switch (which) {
            case 1: //淘宝
                mCb_taobao.setChecked(true);
                mCb_tianmao.setChecked(false);
                mCb_jingdong.setChecked(false);
                mCb_weipinhui.setChecked(false);
                mCb_mogujie.setChecked(false);
                mCb_meilishuo.setChecked(false);
                break;

            case 2: //天猫
                mCb_taobao.setChecked(false);
                mCb_tianmao.setChecked(true);
                mCb_jingdong.setChecked(false);
                mCb_weipinhui.setChecked(false);
                mCb_mogujie.setChecked(false);
                mCb_meilishuo.setChecked(false);
                break;

            case 3: //京东
                mCb_taobao.setChecked(false);
                mCb_tianmao.setChecked(false);
                mCb_jingdong.setChecked(true);
                mCb_weipinhui.setChecked(false);
                mCb_mogujie.setChecked(false);
                mCb_meilishuo.setChecked(false);
                break;

            case 4: //唯品会
                mCb_taobao.setChecked(false);
                mCb_tianmao.setChecked(false);
                mCb_jingdong.setChecked(false);
                mCb_weipinhui.setChecked(true);
                mCb_mogujie.setChecked(false);
                mCb_meilishuo.setChecked(false);
                break;

            case 5: //蘑菇街
                mCb_taobao.setChecked(false);
                mCb_tianmao.setChecked(false);
                mCb_jingdong.setChecked(false);
                mCb_weipinhui.setChecked(false);
                mCb_mogujie.setChecked(true);
                mCb_meilishuo.setChecked(false);
                break;

            case 6: //美丽说
                mCb_taobao.setChecked(false);
                mCb_tianmao.setChecked(false);
                mCb_jingdong.setChecked(false);
                mCb_weipinhui.setChecked(false);
                mCb_mogujie.setChecked(false);
                mCb_meilishuo.setChecked(true);
                break;


            default:

                break;
        }
    }

    /**
     * Code 200 shows a success tip and closes the screen. Code 201 shows a tip and keeps the
     * screen open. Any other code, or a null bean, only hides the loading indicator.
     */
    @Override
    public void commitOrderSuccess(CommitOrderBean commitOrderBean) {
        hideL();
        if (commitOrderBean != null) {
            if (commitOrderBean.getCode() == 200) {
                tip("提交成功");
                finish();
            } else if (commitOrderBean.getCode() == 201) {
                tip("订单已存在");
            }
        }

    }

    @Override
    public void commitOrderFail(String message) {
        // The server message is not shown. The screen stays open with the entered number and the
        // chosen source still in place.
        hideL();
        tip("提交失败");
    }

}
