/*
 * Pairs two strings, zhifubao and yinhang, each null until set, with plain accessors and a
 * toString that prints both in that order.
 */
package com.example.administrator.huaxinsiproject.mvp.bean;

public class WithDrawAccount {
    private String zhifubao;
    private String yinhang;

    @Override
    public String toString() {
        return "WithDrawAccount{" +
                "zhifubao='" + zhifubao + '\'' +
                ", yinhang='" + yinhang + '\'' +
                '}';
    }

    public String getZhifubao() {
        return zhifubao;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public String getYinhang() {
        return yinhang;
    }

    public void setYinhang(String yinhang) {
        this.yinhang = yinhang;
    }
}
