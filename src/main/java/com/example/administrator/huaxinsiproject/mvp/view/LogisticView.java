/*
 * Receives shipment tracking data as a LogisticsBean, or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.LogisticsBean;

public interface LogisticView {
    void getLogisticsSuccess(LogisticsBean viewBean);
    void getLogisticsFail(String msg);
}
