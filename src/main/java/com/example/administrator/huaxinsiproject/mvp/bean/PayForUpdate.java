package com.example.administrator.huaxinsiproject.mvp.bean;

/**
 * Reply of the upgrade payment: the same WeChat order as the gift payment's PayBean.
 */
public class PayForUpdate extends PayBean {
}
