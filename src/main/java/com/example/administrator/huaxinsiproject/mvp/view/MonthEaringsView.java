/*
 * Receives monthly earnings as a MonthEarningsBean; the failure callback is named
 * getMonthEarningFail, singular.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MonthEarningsBean;

public interface MonthEaringsView {
    void getMonthEarningsSuccess(MonthEarningsBean viewBean);
    void getMonthEarningFail(String msg);
}
