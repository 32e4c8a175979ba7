/*
 * Renders the hot-selling products of HotSellBean, as fetched by Apis.getHotSell, into
 * item_home_tb_recyclerview rows. Each bind fills the image, title, original price, discount price
 * and reward, then decides whether the coupon label appears. Because rows are recycled, every one
 * of the six views is set on every bind, and the coupon label is hidden when there is no coupon.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.vise.log.ViseLog;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;
import todaynews.iseeyou.com.commonlib.Utils.ViewUtils;

public class ViewpagerFragmentAdapter extends BaseRecyclerViewAdapter<HotSellBean.ShangpingBean> {

    public ViewpagerFragmentAdapter(Context mContext, List<HotSellBean.ShangpingBean> data, OnItemClickListeners<HotSellBean.ShangpingBean> mOnItemClickListener) {
        super(mContext, data, mOnItemClickListener);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_home_tb_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, HotSellBean.ShangpingBean hotsell) {
        ImageView imageView_item = holder.getView(R.id.imageview_item);
        TextView tv_title_item = holder.getView(R.id.tv_title_item);
        TextView tv_origin_price_item = holder.getView(R.id.tv_origin_price_item);
        TextView tv_discount_price_item = holder.getView(R.id.tv_discount_price_item);
        TextView bt_jiangli_item = holder.getView(R.id.tv_jiangli);
        TextView tv_take_quan = holder.getView(R.id.tv_take_quan);
        GlideUtils.loadp(mContext,hotsell.getPhoto(),imageView_item);
        tv_title_item.setText(hotsell.getTitle());
        // The original price view gets the ViewUtils middle-line treatment on each bind, which
        // sets it apart from the discount price set just after it.
        ViewUtils.addTextMiddleLine(tv_origin_price_item);
        // Prices and reward are the bean values concatenated after a ￥ prefix with no formatting,
        // so a price of 99.9 shows as "￥ 99.9".
        tv_origin_price_item.setText("￥ "+hotsell.getPrice());
        tv_discount_price_item.setText("折扣价 ￥"+hotsell.getZk_price());
        bt_jiangli_item.setText("奖励 ￥"+hotsell.getReward());
        // Every bound item is logged at error level through ViseLog, once per bind, so scrolling
        // back to a row logs it again.
        ViseLog.e(hotsell.toString());
        // The coupon label is shown only when coupon info is non-null, non-empty and not "0", and
        // hidden otherwise, since a recycled row may still show another product's coupon. The
        // null check must come first so that equals() is never called on null.
        if (hotsell.getCoupon_info()!=null&&!hotsell.getCoupon_info().equals("") && !hotsell.getCoupon_info().equals("0")){
            tv_take_quan.setVisibility(View.VISIBLE);
            tv_take_quan.setText("券￥ "+ hotsell.getCoupon_info());
        } else {
            tv_take_quan.setVisibility(View.GONE);
        }
    }
}
