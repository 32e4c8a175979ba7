/*
 * Shows one notice per member-message item by inserting the item's username into a fixed sentence
 * in tv_descri. No other field of the bean is displayed.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.MineMessageBean;

import java.util.List;

public class MineMessageAdapter extends BaseRecyclerViewAdapter<MineMessageBean.DataBean> {
    public MineMessageAdapter(Context context, List<MineMessageBean.DataBean> datas, OnItemClickListeners<MineMessageBean.DataBean> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_minemessage_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, MineMessageBean.DataBean item) {
        TextView view = (TextView) holder.getView(R.id.tv_message);
        TextView tv_descri = (TextView) holder.getView(R.id.tv_descri);
        // The username is joined into the template by string concatenation, so a null username
        // appears as the text "null". The template contains an explicit line break.
        tv_descri.setText("恭喜您，" + item.getUsername() + "用户已经通过加入。快和他一起赚\n钱吧！");
    }
}
