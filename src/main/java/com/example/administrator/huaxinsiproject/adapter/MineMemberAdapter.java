/*
 * Lists member records of either of two bean types in one RecyclerView, reusing the commission row
 * layout. It extends RecyclerView.Adapter directly, with its own ViewHolder that looks up the five
 * views once per created holder. The list is typed as Object, and the type given to the
 * constructor decides which bean class each element is cast to at bind time. Rows show photo,
 * name, ID and time, and the price view is hidden.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.MineFirstGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;

public class MineMemberAdapter extends RecyclerView.Adapter<MineMemberAdapter.ViewHolder> {
    /**
     * The list is held by reference, not copied. Every element must be of the bean class that
     * matches type, or the cast in onBindViewHolder throws ClassCastException.
     */
    private List<Object> mdatas;
    private Context mContext;
    /**
     * The value 1 selects MineFirstGradleBean.DataBean and 2 selects
     * MineSecondGradleBean.DataBean. It is fixed for the adapter's lifetime because no setter
     * exists.
     */
    private int type;

    public MineMemberAdapter(List<Object> mdatas, Context context, int type) {
        this.mdatas = mdatas;
        mContext = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is unused
        // since all rows share one layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_commission_recyclerview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object t = mdatas.get(position);
        // The switch is on the adapter-wide type, not on the element, so mixed bean types in one
        // list are not supported.
        switch (type) {
            case 1:
                MineFirstGradleBean.DataBean dataBean = (MineFirstGradleBean.DataBean) t;
                GlideUtils.loadRound(mContext, dataBean.getPhoto(), holder.mCiv_head);
                holder.mTv_name.setText(dataBean.getUsername());
                // The user id gets a fixed prefix, so 1024 shows as "ID:1024".
                holder.mTv_id.setText("ID:" + dataBean.getUserid());
                // The price view is hidden on every bind in both cases and never made visible, so
                // this adapter never shows an amount.
                holder.mTv_price.setVisibility(View.GONE);
                holder.mTv_date_time.setText(dataBean.getTime());
                break;
            case 2:
                MineSecondGradleBean.DataBean dataBean1 = (MineSecondGradleBean.DataBean) t;
                GlideUtils.loadRound(mContext, dataBean1.getPhoto(), holder.mCiv_head);
                holder.mTv_name.setText(dataBean1.getUsername());
                holder.mTv_id.setText("ID:" + dataBean1.getUserid());
                holder.mTv_price.setVisibility(View.GONE);
                holder.mTv_date_time.setText(dataBean1.getTime());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mdatas.size();
    }

    /**
     * Holds the five row views in final fields set once at creation, so onBindViewHolder does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CircleImageView mCiv_head;
        private final TextView mTv_name;
        private final TextView mTv_id;
        private final TextView mTv_price;
        private final TextView mTv_date_time;

        public ViewHolder(View itemView) {
            super(itemView);
            mCiv_head = itemView.findViewById(R.id.civ_head);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_id = itemView.findViewById(R.id.tv_id);
            mTv_price = itemView.findViewById(R.id.tv_price);
            mTv_date_time = itemView.findViewById(R.id.tv_data_time);
        }
    }
}
