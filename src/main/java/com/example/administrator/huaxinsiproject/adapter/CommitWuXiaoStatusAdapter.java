/*
 * Shows submitted-order rows in the shared commit-order layout, filling order number and time from
 * the bean. The status column always gets one constant string from this adapter. Which records
 * appear under that status is left entirely to whoever builds the list.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;

import java.util.List;

public class CommitWuXiaoStatusAdapter extends BaseRecyclerViewAdapter<CommitStatusBean.DataBean> {
    public CommitWuXiaoStatusAdapter(Context context, List<CommitStatusBean.DataBean> datas, OnItemClickListeners<CommitStatusBean.DataBean> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_commit_order_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, CommitStatusBean.DataBean item) {
        TextView tv_dingdan_number = (TextView) holder.getView(R.id.tv_dingdan_number);
        TextView tv_dingdan_time = (TextView) holder.getView(R.id.tv_dingdan_time);
        TextView tv_dingdan_status = (TextView) holder.getView(R.id.tv_dingdan_status);

        tv_dingdan_number.setText(item.getOnumber());
        tv_dingdan_time.setText(item.getTime());
        // The status here is not derived from the item. Every bound row gets this same label, even
        // if the bean carries a different state.
        tv_dingdan_status.setText("无效");
    }
}
