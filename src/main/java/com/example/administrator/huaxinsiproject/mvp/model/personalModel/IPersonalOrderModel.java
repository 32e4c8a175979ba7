/*
 * Declares loading a user's orders, keyed by opt and then userid.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

public interface IPersonalOrderModel {
    void getPersonalOrder(Context context,String opt,String userid);
}
