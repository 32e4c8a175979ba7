/*
 * Contract for the three home-screen requests; HomeImpl implements it, and each method reports its
 * result to the view rather than returning a value.
 */
package com.example.administrator.huaxinsiproject.mvp.model.homeModel;

import android.content.Context;

public interface IHomeModel {
    void getFiveActivities(Context context, String opt, String mokuai);

    void getHotSell(Context context, String opt, String pintai, String pageno, String userid);

    void getBannerPicture(Context context, String opt);
}
