/*
 * RecyclerView adapter over a list that the caller supplies and keeps sharing, since the
 * constructor stores the reference rather than a copy. Subclasses give the row layout and fill
 * each row in bindData; taps go to the click listener with the item at the holder's current
 * position. The add, delete and swap methods change the list first and then send the matching
 * RecyclerView notification.
 */
package com.base;

import android.content.Context;
import android.database.DataSetObservable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.events.OnItemClickListeners;

import java.util.Collections;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public Context mContext;
    public List<T> mDatas;
    public OnItemClickListeners<T> mOnItemClickListeners;
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public BaseRecyclerViewAdapter(Context context, List<T> datas, OnItemClickListeners<T> onItemClickListeners) {
        mContext = context;
        mDatas = datas;
        mOnItemClickListeners = onItemClickListeners;
    }

    protected abstract int getItemLayout(int viewType);

    public void setDatas(List<T> datas) {
        // Only swaps the reference and sends no notification, so the caller must notify
        // afterwards.
        mDatas = datas;
    }

    public void notifyListDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Always asks for the layout of view type 0, whatever viewType is passed, so every row
        // inflates the same layout.
        return ViewHolder.create(mContext, getItemLayout(0), parent);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Reads the holder's current position on click, so inserts or removals without rebinding
        // still give the tapped item. A null listener throws on click.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListeners.onItemClick(holder, mDatas.get(holder.getAdapterPosition()), holder.getAdapterPosition());
            }
        });
        bindData(holder, position, mDatas.get(position));
    }

    protected abstract void bindData(ViewHolder holder, int position, T item);


    @Override
    public int getItemCount() {
        // A null list throws here, as the list is never replaced with an empty one.
        return mDatas.size();
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

    }

    public void add(int pos, T item) {
        // pos may range from 0 to the current size; adding at size appends.
        mDatas.add(pos, item);
        notifyItemInserted(pos);
    }

    /**
     * Announces every added item as one inserted range.
     */
    public void addList(int pos, List<T> item) {
        mDatas.addAll(pos, item);
        notifyItemRangeInserted(pos, item.size());
    }


    public void addAll(List<T> list) {
        mDatas.addAll(list);
        // Fires both the RecyclerView full refresh and the adapter's own observable.
        notifyDataSetChanged();
        notifyListDataSetChanged();
    }

    public void delete(int pos) {
        mDatas.remove(pos);
        notifyItemRemoved(pos);
    }

    public void swap(int fromPosition, int toPosition) {
        // Exchanges the two items, while notifyItemMoved animates one row moving from fromPosition
        // to toPosition.
        Collections.swap(mDatas, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

}
