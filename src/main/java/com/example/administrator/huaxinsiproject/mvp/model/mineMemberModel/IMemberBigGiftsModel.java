/*
 * Declares fetching the member gift list and requesting payment information for an order.
 */
package com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel;

import android.content.Context;

public interface IMemberBigGiftsModel {
    void getMemberBigGifts(Context context,String opt);
    void getPayInfo(Context context,String opt,String orderid,String zhifu,String price);
}
