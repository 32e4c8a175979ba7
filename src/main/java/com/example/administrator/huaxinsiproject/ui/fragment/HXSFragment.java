/*
 * Shows the partner-membership page. The protocol text is underlined and opens ServiceProtocol.
 * The upgrade button opens UpdateMemberActivity only when the read checkbox is ticked, and
 * otherwise shows a tip. It creates no presenter and binds no event bus.
 */
package com.example.administrator.huaxinsiproject.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.ui.activity.ServiceProtocol;
import com.example.administrator.huaxinsiproject.ui.activity.mine_activity.UpdateMemberActivity;
import com.github.cytetec.library.eventbus.EventCenter;

import todaynews.iseeyou.com.commonlib.Utils.ViewUtils;
import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;
import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class HXSFragment extends BaseMvpFragment {
    private TextView tv_hsx_pro;
    private CheckBox mCb_isRead;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        // Both views are looked up in the host activity's view tree rather than in the fragment's
        // own view.
        tv_hsx_pro = getActivity().findViewById(R.id.tv_hsx_pro);
        mCb_isRead = getActivity().findViewById(R.id.cb_isread);

        //添加下划线
        ViewUtils.addTextUnderLine(tv_hsx_pro);
        //监听跳转协议
        tv_hsx_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(ServiceProtocol.class);
            }
        });

        //监听申请成为会员事件
        getActivity().findViewById(R.id.bt_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox is read at click time, so ticking or unticking it after setup takes
                // effect on the next tap.
                if (!mCb_isRead.isChecked()) {
                    tip("请先阅读《花芯思合伙人服务协议》");
                } else {
                    readyGo(UpdateMemberActivity.class);
                }
            }
        });
    }

    @Override
    protected BasePresenter registrPresenter() {
        // No presenter is created for this page.
        return null;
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
        return R.layout.fragment_hxs_view;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // With no event bus binding, onEventComming has nothing to handle here.
        return false;
    }
}
