/*
 * Shows each search-history string as the label of a button in its own row, in list order.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.widget.Button;

import com.base.BaseRecyclerViewAdapter;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<String> {


    public SearchHistoryAdapter(Context context, List<String> datas, OnItemClickListeners<String> onItemClickListeners) {
        super(context, datas, onItemClickListeners);
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.item_search_history_recyclerview;
    }

    @Override
    protected void bindData(ViewHolder holder, int position, String item) {
        Button bt_search_history_item = (Button) holder.getView(R.id.bt_search_history_item);
        // The raw string is used as is. Nothing is trimmed or deduplicated here, so repeated
        // entries appear as separate buttons.
        bt_search_history_item.setText(item);
    }
}
