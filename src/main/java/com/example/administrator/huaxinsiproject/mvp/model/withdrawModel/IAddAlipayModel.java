package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

/**
 * Contract for binding an Alipay account; getAlipayCode must succeed before addAlipay can be sent
 * a valid code.
 */
public interface IAddAlipayModel {
    /**
     * 验证码获取
     * @param context
     * @param userid
     * @param opt
     * @param phone
     */
    void getAlipayCode(Context context,String userid,String opt,String phone);
    /**
     * 添加支付宝
     * @param context
     * @param opt
     * @param phone
     * @param name
     * @param number
     * @param code
     */
    void addAlipay(Context context, String opt,String phone, String name, String number, String code);
}
