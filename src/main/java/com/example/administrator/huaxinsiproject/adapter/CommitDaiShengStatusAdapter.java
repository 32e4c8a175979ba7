/*
 * Binds submitted-order records to the shared commit-order layout with their order number and
 * time. It writes one fixed status string on every row instead of reading a status from the bean.
 * This is the same pattern as the other Commit*StatusAdapter classes, which differ only in that
 * string.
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

public class CommitDaiShengStatusAdapter extends BaseRecyclerViewAdapter<CommitStatusBean.DataBean> {
    public CommitDaiShengStatusAdapter(Context context, List<CommitStatusBean.DataBean> datas, OnItemClickListeners<CommitStatusBean.DataBean> onItemClickListeners) {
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
        // The hardcoded label means rows show this status whatever the record holds. The list
        // passed in must already be limited to records in this state.
        tv_dingdan_status.setText("待审核");
    }
}
