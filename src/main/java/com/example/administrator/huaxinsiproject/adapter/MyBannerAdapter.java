/*
 * Feeds a ViewPager from a list of banner entries: each page is a new ImageView with center-crop
 * scaling whose picture Glide loads from the entry's img string, and the page view itself is the
 * key the pager tracks.
 */
package com.example.administrator.huaxinsiproject.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;

import java.util.List;

/**
 * One page per banner item, showing its image; the list is handed back to the caller at once.
 */
public class MyBannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ActivitiesBean.DataBean> mList;

    public interface onImagesListListener {
        void getImageList(List<ActivitiesBean.DataBean> list);
    }

    public MyBannerAdapter(Context context, List<ActivitiesBean.DataBean> list, onImagesListListener listener) {
        mContext = context;
        mList = list;
        listener.getImageList(list);
    }

    @Override
    public int getCount() {
        // The page count follows the list kept at construction; that list is the caller's own, so
        // after changing it the caller must call notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so a key matches a view only when they
        // are the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(mList.get(position).getImg()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // No view is reused, so each page that comes back builds a fresh ImageView and loads its
        // image again.
        container.removeView((View) object);
    }
}
