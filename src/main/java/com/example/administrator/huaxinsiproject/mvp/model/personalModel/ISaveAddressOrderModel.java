/*
 * Declares saving an address for an order, taking usreid and spid plus username, phone, jiedao,
 * diqu and dizhi.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

public interface ISaveAddressOrderModel {
    void saveAddressOrder(Context context, String opt,String usreid,String spid,
                           String username
           , String phone, String jiedao, String diqu, String dizhi);
}
