/*
 * Binds shop rows for a RecyclerView, each showing a round shop photo, the shop name and three
 * product tiles with an image, an original price and a discounted price. It gives the base adapter
 * a layout through getItemLayout and fills each row from a BrandBean.ShopBean in bindData. Image
 * loading goes through GlideUtils.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.BrandBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.Utils.ViewUtils;

public class BrandAdapter extends BaseRecyclerViewAdapter<BrandBean.ShopBean> {

    public BrandAdapter(Context context, List<BrandBean.ShopBean> datas, OnItemClickListeners<BrandBean.ShopBean> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    protected int getItemLayout(int viewType) {
        return R.layout.item_brand_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, BrandBean.ShopBean item) {
        CircleImageView civ_head = (CircleImageView) holder.getView(R.id.civ_head);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        ImageView iv_image1 = (ImageView) holder.getView(R.id.iv_image1);
        ImageView iv_image2 = (ImageView) holder.getView(R.id.iv_image2);
        ImageView iv_image3 = (ImageView) holder.getView(R.id.iv_image3);


        TextView tv_ori1 = (TextView) holder.getView(R.id.tv_ori1);
        TextView tv_ori2 = (TextView) holder.getView(R.id.tv_ori2);
        TextView tv_ori3 = (TextView) holder.getView(R.id.tv_ori3);


        TextView tv_dis1 = (TextView) holder.getView(R.id.tv_dis1);
        TextView tv_dis2 = (TextView) holder.getView(R.id.tv_dis2);
        TextView tv_dis3 = (TextView) holder.getView(R.id.tv_dis3);

        // The shop photo uses the round loading variant and goes into the circular head view.
        GlideUtils.loadRound(mContext, item.getShopphoto(), civ_head);
        tv_name.setText(item.getShopname());

        // Entries 0, 1 and 2 of the shangping list are read directly, so each shop must carry at
        // least three products. A shorter list throws IndexOutOfBoundsException here. Any products
        // past the third are not shown.
        GlideUtils.load(mContext, item.getShangping().get(0).getPict_url(), iv_image1);
        GlideUtils.load(mContext, item.getShangping().get(1).getPict_url(), iv_image2);
        GlideUtils.load(mContext, item.getShangping().get(2).getPict_url(), iv_image3);

        // ViewUtils.addTextMiddleLine is applied to the three original-price views only. The
        // discounted-price views are left unchanged, which sets the two prices apart in each tile.
        ViewUtils.addTextMiddleLine(tv_ori1);
        ViewUtils.addTextMiddleLine(tv_ori2);
        ViewUtils.addTextMiddleLine(tv_ori3);

        // Prices are shown as returned, after a yuan sign and a space, with no formatting or
        // rounding here. For example, a reserve price of 99.00 shows as "￥ 99.00".
        tv_ori1.setText("￥ " + item.getShangping().get(0).getReserve_price());
        tv_ori2.setText("￥ " + item.getShangping().get(1).getReserve_price());
        tv_ori3.setText("￥ " + item.getShangping().get(2).getReserve_price());

        tv_dis1.setText("￥ " + item.getShangping().get(0).getZk_final_price());
        tv_dis2.setText("￥ " + item.getShangping().get(1).getZk_final_price());
        tv_dis3.setText("￥ " + item.getShangping().get(2).getZk_final_price());
    }
}
