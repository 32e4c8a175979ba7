package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

/**
 * 提现Model层
 */
public interface IWithDrawModel {
    /**
     * 提现
     * @param context
     * @param userid
     * @param opt
     * @param price
     */
    void withDrawMethod(Context context,String userid,String opt,String price,String laiyuan);
    /**
     * 提现账户
     * @param context
     * @param opt
     * @param userid
     */
    void getAccount(Context context,String opt,String userid);
}
