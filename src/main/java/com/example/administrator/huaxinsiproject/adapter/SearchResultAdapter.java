/*
 * Binds product search results from two differently shaped beans into one row layout. The adapter
 * is generic over T, and bindData chooses a field mapping by checking each item's runtime class.
 * SearchResultBean.DataBean and MoGuJieAndMeiLiShuo.ShangpinBean use different getters for image,
 * title, price and sales count. The second bean has no location, so that view is cleared.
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
import com.example.administrator.huaxinsiproject.mvp.bean.SearchResultBean;

import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.GlideUtils;

public class SearchResultAdapter<T> extends BaseRecyclerViewAdapter<T> {
    public SearchResultAdapter(Context context, List<T> datas, OnItemClickListeners<T> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    @Override
    protected int getItemLayout(int viewType) {
        // Every row uses this layout, whichever bean type it shows.
        return R.layout.item_search_result;
    }

    //绑定数据
    @Override
    protected void bindData(ViewHolder holder, int position, T item) {
        ImageView iv_photo = (ImageView) holder.getView(R.id.iv_result);
        TextView tv_name = (TextView) holder.getView(R.id.tv_reuslt_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_result_price);
        TextView tv_num = (TextView) holder.getView(R.id.tv_result_sellnum);
        TextView tv_dianming = (TextView) holder.getView(R.id.tv_result_dianming);
        TextView tv_location = (TextView) holder.getView(R.id.tv_result_location);

        // The type is checked per item, so one list may mix both bean types. Items of any other
        // type leave the row's views unchanged.
        if (item instanceof SearchResultBean.DataBean){
            SearchResultBean.DataBean dataBean= (SearchResultBean.DataBean) item;
            GlideUtils.loadp(mContext,dataBean .getPict_url(), iv_photo);
            tv_name.setText(dataBean .getTitle());
            tv_price.setText(dataBean .getZk_final_price());
            // The sales count is appended to a fixed label, so a volume of 120 shows as the label
            // followed by 120.
            tv_num.setText("销量：" + dataBean .getVolume());
            tv_dianming.setText(dataBean .getShop_title());
            tv_location.setText(dataBean .getProvcity());
        }else if (item instanceof MoGuJieAndMeiLiShuo.ShangpinBean){
            MoGuJieAndMeiLiShuo.ShangpinBean dataBean= (MoGuJieAndMeiLiShuo.ShangpinBean) item;

            GlideUtils.loadp(mContext,dataBean .getPictUrlForH5(), iv_photo);
            tv_name.setText(dataBean.getTitle());
            tv_price.setText(dataBean.getZkPrice());
            tv_num.setText("销量：" + dataBean.getBiz30day());
            // The shop name is read through getShopInfo(), so that nested object must be present
            // or this line throws NullPointerException.
            tv_dianming.setText(dataBean.getShopInfo().getName());
            // The location is cleared explicitly because the recycled row may have held a location
            // from a SearchResultBean item.
            tv_location.setText("");
        }

    }
}
