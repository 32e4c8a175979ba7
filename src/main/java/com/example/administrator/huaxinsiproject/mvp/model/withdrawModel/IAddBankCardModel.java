package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

/**
 * Contract for binding a bank card; the outcome is reported through the view, not returned.
 */
public interface IAddBankCardModel {

    /**
     * 添加银行卡
     * @param context
     * @param opt
     * @param userid
     * @param phone
     * @param name
     * @param number
     * @param yihang
     */
    void addBankCard(Context context, String opt,String userid,String phone, String name, String number, String yihang);
}
