/*
 * Binds search results of type MoGuJieAndMeiLiShuo.ShangpinBean, the product rows returned by
 * Apis.searchMoGuJie, into item_search_result rows of a RecyclerView. The base adapter receives
 * the context, the list and the click listener, and this subclass supplies only the row layout and
 * the per-row binding.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.mvp.bean.MoGuJieAndMeiLiShuo;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;

public class SearchResultMoGuJieAdapter extends BaseRecyclerViewAdapter<MoGuJieAndMeiLiShuo.ShangpinBean> {

    public SearchResultMoGuJieAdapter(Context mContext, List<MoGuJieAndMeiLiShuo.ShangpinBean> data, OnItemClickListeners<MoGuJieAndMeiLiShuo.ShangpinBean> mOnItemClickListener) {
        super(mContext, data, mOnItemClickListener);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_search_result;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, MoGuJieAndMeiLiShuo.ShangpinBean item) {
        ImageView iv_photo = holder.getView(R.id.iv_result);
        TextView tv_name = holder.getView(R.id.tv_reuslt_name);
        TextView tv_price = holder.getView(R.id.tv_result_price);
        TextView tv_num = holder.getView(R.id.tv_result_sellnum);
        TextView tv_dianming = holder.getView(R.id.tv_result_dianming);
        TextView tv_location = holder.getView(R.id.tv_result_location);
        // The image is loaded from the bean's H5 picture URL through GlideUtils, using the
        // adapter's context.
        GlideUtils.loadp(mContext,item.getPictUrlForH5(),iv_photo);
        tv_name.setText(item.getTitle());
        tv_price.setText(item.getZkPrice());
        tv_num.setText("销量："+item.getBiz30day());
        tv_dianming.setText(item.getShopInfo().getName());
        // Location is set to an empty string on every bind, so the field always appears blank,
        // even in a recycled row.
        tv_location.setText("");
    }


}
