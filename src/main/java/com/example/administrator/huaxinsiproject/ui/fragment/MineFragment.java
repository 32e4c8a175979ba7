/*
 * Shows the signed-in user's profile page. On setup it fills the avatar, name and ID from
 * UserController's cached login record and asks PersonalInfoPresenter for account figures, which
 * come back through getPersonalInfoSuccess or getPersonalInfoFail. The success callback fills the
 * withdrawable, monthly and estimated commission amounts and the level badge. It also sets the two
 * flags that onClick later reads to decide whether the open-member row opens a page and whether
 * the withdraw page gets an amount. Event-bus codes for nickname, avatar, WeChat login, payment
 * and login refresh parts of the page, and each tappable view launches its own activity.
 */
package com.example.administrator.huaxinsiproject.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalInfoBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.PersonalInfoPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.PersonalInfoView;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.AuthorizationActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.CommitOrderActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.ContactServiceActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.MineMemberActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.MineSettingsActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.MonthEarningsActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.NewHandStrategyActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.OpenMemberActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.PersonalInfoActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.PersonalOrderActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.ShareEarningActivity;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.WithDrawActivity;
import com.example.administrator.huaxinsiproject.utils.UIUtils;
import com.github.cytetec.library.eventbus.EventCenter;

import de.hdodenhof.circleimageview.CircleImageView;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

/***********************
 * Description:我的界面
 **********************/
public class MineFragment extends BaseMvpFragment<PersonalInfoPresenter> implements View.OnClickListener, PersonalInfoView {
    private CircleImageView mCiv_mine_head;//头像
    private ImageView mIv_mine_settings;//设置
    private ImageView mIv_icon_zuanshi;//等级icon
    /**
     * Starts true, so the open-member row opens OpenMemberActivity until a level arrives.
     * getPersonalInfoSuccess sets it true only for level "1" and false for any other non-empty
     * level. An empty or missing level leaves it as it was.
     */
    private boolean isCanOpenOpenMember = true;//是否可以开通超级会员
    private TextView mTv_mine_name;//名称
    private TextView mTv_mine_id;//ID
    private Button mBt_with_draw;//提现
    private LinearLayout mLl_earnings;//金额去向
    private RelativeLayout mRl_openMember;//开通会员
    private TextView mTv_mine_shareearning;//分享赚钱
    private TextView mTv_mine_newhand;//新手攻略
    private TextView mTv_personal_order;//个人订单
    private TextView mTv_mine_author;//授权
    private TextView mTv_mine_member;//会员管理
    private TextView mTv_mine_commit_order;//提交订单
    private TextView mTv_mine_kefu;//客服
    private String CROP_FILE_NAME = "crop_file.jpg";
    /**
     * Set by getPersonalInfoSuccess to true only when the last response had a non-empty money
     * value; onClick reads it to decide whether the withdraw bundle carries the shown amount.
     */
    private boolean isCanWithDraw = false;
    /**
     * Its text is also the value handed to WithDrawActivity, so what the user sees here is what
     * that page receives.
     */
    TextView mTt_canwithdraw;//可提现
    TextView mTv_monthMoney;//月收益
    TextView mTv_amountMoney;//本月预估佣金

    @Override
    protected void initViewsAndEvents() {
        // Base setup runs first, and views are bound before listeners are attached, because
        // initEvents dereferences the fields that initViews fills.
        super.initViewsAndEvents();
        initViews();
        initEvents();
        // The header is filled at once from the locally cached login record without waiting for
        // the network; a null record leaves the layout's own defaults.
        LoginBean loginBean = UserController.getCurrentUserInfo();
        if (loginBean != null) {
            Glide.with(getActivity()).load(loginBean.getPhoto()).asBitmap().into(mCiv_mine_head);
            mTv_mine_name.setText(loginBean.getUsername());
            mTv_mine_id.setText("我的ID：" + loginBean.getUserid());
        }
        // Account figures are requested only when UIUtils reports a user; the answer arrives later
        // through getPersonalInfoSuccess or getPersonalInfoFail.
        if (!UIUtils.isUserNull()) {
            mPresenter.getPersonalInfo(mContext, "wode", UserController.getCurrentUserInfo().getUserid());
        }
    }

    private void initEvents() {
        // All twelve clickable views share this fragment as their listener, and onClick tells them
        // apart by view ID.
        mIv_mine_settings.setOnClickListener(this);
        mCiv_mine_head.setOnClickListener(this);
        mBt_with_draw.setOnClickListener(this);
        mLl_earnings.setOnClickListener(this);
        mRl_openMember.setOnClickListener(this);
        mTv_mine_shareearning.setOnClickListener(this);
        mTv_mine_newhand.setOnClickListener(this);
        mTv_personal_order.setOnClickListener(this);
        mTv_mine_author.setOnClickListener(this);
        mTv_mine_member.setOnClickListener(this);
        mTv_mine_commit_order.setOnClickListener(this);
        mTv_mine_kefu.setOnClickListener(this);
    }

    private void initViews() {
        // Every lookup goes through the host activity's findViewById, so these views are found
        // only once the fragment's layout is part of the activity's view hierarchy.
        // mIv_icon_zuanshi and the three amount views get no listener and are written only by
        // getPersonalInfoSuccess.
        mIv_mine_settings = getActivity().findViewById(R.id.iv_mine_settings);
        mCiv_mine_head = getActivity().findViewById(R.id.civ_mine_head);
        mIv_icon_zuanshi = getActivity().findViewById(R.id.iv_icon_zuanshi);
        mTv_mine_name = getActivity().findViewById(R.id.tv_mine_name);
        mTv_mine_id = getActivity().findViewById(R.id.tv_mine_id);
        mBt_with_draw = getActivity().findViewById(R.id.bt_with_draw);
        mTt_canwithdraw = getActivity().findViewById(R.id.tv_canwithdraw_money);
        mTv_monthMoney = getActivity().findViewById(R.id.tv_monthmoney);
        mTv_amountMoney = getActivity().findViewById(R.id.tv_amountmoney);
        mLl_earnings = getActivity().findViewById(R.id.ll_earnings);
        mRl_openMember = getActivity().findViewById(R.id.rl_openmember);
        mTv_mine_shareearning = getActivity().findViewById(R.id.tv_mine_shareearning);
        mTv_mine_member = getActivity().findViewById(R.id.tv_mine_member);
        mTv_mine_commit_order = getActivity().findViewById(R.id.tv_mine_commit_order);
        mTv_mine_author = getActivity().findViewById(R.id.tv_mine_author);
        mTv_mine_newhand = getActivity().findViewById(R.id.tv_mine_newhand);
        mTv_mine_kefu = getActivity().findViewById(R.id.tv_mine_kefu);
        mTv_personal_order = getActivity().findViewById(R.id.tv_personal_order);
    }

    @Override
    protected PersonalInfoPresenter registrPresenter() {
        return new PersonalInfoPresenter(mContext);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine_view;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Each case rereads UserController's current record rather than any event payload. Only
        // WECHAT_LOGIN checks the name and photo for null before using them. PAY_SUCCESS refetches
        // the account figures so that a new level or balance shows after paying.
        switch (eventCenter.getEventCode()) {
            case Contansts.CORRECT_NICK_NAME:
                mTv_mine_name.setText(UserController.getCurrentUserInfo().getUsername());
                break;
            case Contansts.CORRECT_HEAD_IMAGE:
                Glide.with(getActivity()).load(UserController.getCurrentUserInfo().getPhoto()).asBitmap().into(mCiv_mine_head);
                break;
            case Contansts.WECHAT_LOGIN:
                if (UserController.getCurrentUserInfo().getUsername() != null) {
                    mTv_mine_name.setText(UserController.getCurrentUserInfo().getUsername());
                }
                if (UserController.getCurrentUserInfo().getPhoto() != null) {
                    Glide.with(this).load(UserController.getCurrentUserInfo().getPhoto()).asBitmap().into(mCiv_mine_head);
                }
                break;
            case Contansts.PAY_SUCCESS:
                mPresenter.getPersonalInfo(mContext, "wode", UserController.getCurrentUserInfo().getUserid());
                break;
            case Contansts.LOGIN_IN:
                mTv_mine_name.setText(UserController.getCurrentUserInfo().getUsername());
                Glide.with(getActivity()).load(UserController.getCurrentUserInfo().getPhoto()).asBitmap().into(mCiv_mine_head);
                mTv_mine_id.setText("我的ID：" + UserController.getCurrentUserInfo().getUserid());
                // After login the header is refreshed first from the cached record, and then the
                // figures are fetched again behind the same user check as in initViewsAndEvents.
                if (!UIUtils.isUserNull()) {
                    mPresenter.getPersonalInfo(mContext, "wode", UserController.getCurrentUserInfo().getUserid());
                }
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //设置
            case R.id.iv_mine_settings:
                readyGo(MineSettingsActivity.class);
                break;
            //个人资料
            case R.id.civ_mine_head:
                readyGo(PersonalInfoActivity.class);
                break;
            //开通会员
            case R.id.rl_openmember:
                // When the last response gave level "2", "3" or any other non-"1" value, the flag
                // is false and only the tip appears.
                if (isCanOpenOpenMember) {
                    readyGo(OpenMemberActivity.class);
                } else {
                    tip("您已是超级会员！");
                }
                break;
            //提现
            case R.id.bt_with_draw:
                // A bundle is passed even when isCanWithDraw is false, so WithDrawActivity always
                // opens. For example, after a response with money "12.50" the bundle holds
                // "withDraw" = "12.50", and after one with empty money it holds nothing.
                Bundle  bundle = new Bundle();
                if (isCanWithDraw) {
                    bundle.putString("withDraw", mTt_canwithdraw.getText().toString().trim());
                }
                readyGo(WithDrawActivity.class, bundle);
                break;
            //月收益
            case R.id.ll_earnings:
                readyGo(MonthEarningsActivity.class);
                break;
            //分享赚钱
            case R.id.tv_mine_shareearning:
                readyGo(ShareEarningActivity.class);
                break;
            //会员中心
            case R.id.tv_mine_member:
                readyGo(MineMemberActivity.class);
                break;
            //提交订单
            case R.id.tv_mine_commit_order:
                readyGo(CommitOrderActivity.class);
                break;
            //个人订单
            case R.id.tv_personal_order:
                readyGo(PersonalOrderActivity.class);
                break;
            //授权
            case R.id.tv_mine_author:
                readyGo(AuthorizationActivity.class);
                break;
            //新手攻略
            case R.id.tv_mine_newhand:
                readyGo(NewHandStrategyActivity.class);
                break;
            //客服
            case R.id.tv_mine_kefu:
                readyGo(ContactServiceActivity.class);
                break;
        }
    }

    @Override
    public void getPersonalInfoSuccess(PersonalInfoBean personalInfoBean) {
        // The whole bean is logged at error level on every response, including a null one.
        Log.e("个人信息接口数据", String.valueOf(personalInfoBean));
        if (personalInfoBean != null) {
            //提现
            if (personalInfoBean.getMoney() != null&&!personalInfoBean.getMoney().equals("")) {
                // A null or empty money value leaves the earlier text on screen and clears
                // isCanWithDraw, so onClick then sends no amount.
                mTt_canwithdraw.setText(personalInfoBean.getMoney());
                isCanWithDraw = true;
            }else {
                isCanWithDraw = false;
            }
            //本月预估佣金
            if (personalInfoBean.getAmount() != null&&!personalInfoBean.getAmount().equals("")) {
                // As with the other amounts, a null or empty value skips the update and the view
                // keeps what it showed before.
                mTv_amountMoney.setText(personalInfoBean.getAmount());
            }
            //月收益
            if (personalInfoBean.getAmountMoney() != null&&!personalInfoBean.getAmountMoney().equals("")) {
                mTv_monthMoney.setText(personalInfoBean.getAmountMoney());
            }
            //会员等级
            if(personalInfoBean.getLevel() != null&&!personalInfoBean.getLevel().equals("")){
                // Level "1" shows level1 and allows opening membership. "2" and "3" show their own
                // badges, and any other non-empty string, such as "4" or "9", shows level4. Every
                // case except "1" sets the flag to false.
                if (personalInfoBean.getLevel().equals("1")) {
                    mIv_icon_zuanshi.setImageResource(R.drawable.level1);
                    isCanOpenOpenMember = true;
                } else if (personalInfoBean.getLevel().equals("2")) {
                    mIv_icon_zuanshi.setImageResource(R.drawable.level2);
                    isCanOpenOpenMember = false;
                } else if (personalInfoBean.getLevel().equals("3")){
                    mIv_icon_zuanshi.setImageResource(R.drawable.level3);
                    isCanOpenOpenMember = false;
                }else {
                    isCanOpenOpenMember = false;
                    mIv_icon_zuanshi.setImageResource(R.drawable.level4);
                }
            }
        }
    }

    @Override
    public void getPersonalInfoFail(String messagge) {
        // Failure is only logged; the views and both flags keep the values from the last success
        // or their defaults.
        Log.e("个人信息资料获取失败", messagge);
    }
}
