/*
 * Binds logistics tracking entries, one per row, showing each entry's text and its time in the
 * logistics row layout. Rows appear in the order of the list passed in, since nothing here sorts
 * them.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseRecyclerViewAdapter<LogisticsBean.DataBean> {
    public LogisticsAdapter(Context context, List<LogisticsBean.DataBean> datas, OnItemClickListeners<LogisticsBean.DataBean> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_logistics_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, LogisticsBean.DataBean item) {
        TextView tv_info = (TextView) holder.getView(R.id.tv_info);
        TextView tv_data = (TextView) holder.getView(R.id.tv_data);

        // getContext is the bean's own accessor for the entry text, and its result is passed
        // straight to setText.
        tv_info.setText(item.getContext());
        tv_data.setText(item.getTime());
    }

}
