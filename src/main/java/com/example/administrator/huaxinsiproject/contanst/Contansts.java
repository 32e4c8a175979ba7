/*
 * Holds app-wide constants: eleven distinct int codes for events such as login, logout, nickname
 * and avatar changes, withdrawal amount, registration, orders, WeChat login, payment and adding an
 * Alipay account or bank card, plus three String keys. UserController uses USERINFO and
 * POSITIONINFO as the storage keys for the saved user and position.
 */
package com.example.administrator.huaxinsiproject.contanst;

/**
 * Has only static final fields and no instance state, so values are read straight off the class.
 */
public class Contansts {
    /**
     * 登录成功
     */
    public static final int LOGIN_IN = 50;
    /**
     * 退出登录成功
     */
    public static final int Login_OUT = 100;

    /**
     * 修改了昵称
     */
    public static final int CORRECT_NICK_NAME = 200;

    /**
     * 修改了头像
     */
    public static final int CORRECT_HEAD_IMAGE = 300;
    /**
     * 修改了提现金额
     */
    public static final int CORRECT_WITHDRAW_MONEY = 400;
    /**
     * 注册完成
     */
    public static final int REGISTER_FINISH = 500;
    /**
     * 下单完成
     */
    public static final int MAKE_ORDER = 600;
    /**
     * 增加支付宝
     */
    public static final int ADD_ALIPAY = 80;
    /**
     * 增加银行卡
     */
    public static final int ADD_BANKCARD = 90;

    /**
     * 公用的数据
     */
    public static final String CONFIG = "CONFIG";

    /**
     * 定位成功后的信息
     */
    public static final String POSITIONINFO = "POSITIONINFO";

    /**
     * 登录成功后的信息
     */
    public static final String USERINFO = "USERINFO";

    /**
     * 微信登录成功
     */
    public static final int WECHAT_LOGIN = 700;

    /**
     * 支付成功
     */
    public static final int PAY_SUCCESS = 800;
}
