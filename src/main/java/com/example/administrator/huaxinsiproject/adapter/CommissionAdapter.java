/*
 * Binds earnings records to commission rows, showing photo, name, ID, amount and time. Each of the
 * five fields appears only when its value is non-null and non-empty. Otherwise its view is set to
 * GONE so the remaining views close up. Because rows are recycled, each field's visibility is set
 * on every bind rather than left over from a previous record.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.GeneralizeEarningsBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;

public class CommissionAdapter extends BaseRecyclerViewAdapter<GeneralizeEarningsBean.DataBean> {


    public CommissionAdapter(Context context, List<GeneralizeEarningsBean.DataBean> datas, OnItemClickListeners<GeneralizeEarningsBean.DataBean> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    protected int getItemLayout(int viewType) {
        return R.layout.item_commission_recyclerview;

    }

    @Override
    protected void bindData(ViewHolder holder, int position, GeneralizeEarningsBean.DataBean item) {
        CircleImageView iv_head = (CircleImageView) holder.getView(R.id.civ_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        TextView tv_id = (TextView) holder.getView(R.id.tv_id);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_date_time = (TextView) holder.getView(R.id.tv_data_time);

        // Both branches set visibility explicitly. A view that was hidden for one record in a
        // recycled row must be made visible again for a later record that has a value.
        if (item.getPhoto() != null && !item.getPhoto().equals("")) {
            iv_head.setVisibility(View.VISIBLE);
            GlideUtils.loadRound(mContext, item.getPhoto(), iv_head);
        } else {
            iv_head.setVisibility(View.GONE);
        }

        if (item.getName() != null && !item.getName().equals("")) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(item.getName());
        } else {
            tv_name.setVisibility(View.GONE);
        }

        if (item.getId() != null && !item.getId().equals("")) {
            tv_id.setVisibility(View.VISIBLE);
            // The ID gets a fixed prefix, so an id of "1024" shows as "ID:1024".
            tv_id.setText("ID:" + item.getId());
        } else {
            tv_id.setVisibility(View.GONE);
        }

        if (item.getMoney() != null && !item.getMoney().equals("")) {
            tv_price.setVisibility(View.VISIBLE);
            // The amount string is shown as given, followed by the yuan unit, so "12.5" shows as
            // "12.5元".
            tv_price.setText(item.getMoney() + "元");
        } else {
            tv_price.setVisibility(View.GONE);
        }


        if (item.getCjtime() != null && !item.getCjtime().equals("")) {
            tv_date_time.setVisibility(View.VISIBLE);
            tv_date_time.setText(item.getCjtime());
        } else {
            tv_date_time.setVisibility(View.GONE);
        }
    }
}
