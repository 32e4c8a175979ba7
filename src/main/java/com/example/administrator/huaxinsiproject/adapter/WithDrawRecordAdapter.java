/*
 * Shows a user's withdrawal history: each WithDrawRecordBean.DataBean, the record list delivered
 * by Apis.getWithDrawRecord, becomes one item_withdrawrecord_recyclerview row. The base adapter
 * holds the list and the click listener, and this subclass only names the layout and copies fields
 * into views.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawRecordBean;

import java.util.List;

public class WithDrawRecordAdapter extends BaseRecyclerViewAdapter<WithDrawRecordBean.DataBean> {
    public WithDrawRecordAdapter(Context mContext, List<WithDrawRecordBean.DataBean> data, OnItemClickListeners<WithDrawRecordBean.DataBean> mOnItemClickListener) {
        super(mContext, data, mOnItemClickListener);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_withdrawrecord_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, WithDrawRecordBean.DataBean item) {
        TextView tv_Data = holder.getView(R.id.tv_data);
        TextView tv_Money = holder.getView(R.id.tv_money);
        TextView tv_laiyuan = holder.getView(R.id.tv_laiyuan);
        // Time, money and the laiyuan value are shown exactly as the bean returns them, with no
        // formatting.
        tv_Data.setText(item.getTime());
        tv_Money.setText(item.getMoney());
        tv_laiyuan.setText(item.getTxlaiyuan());
    }
}
