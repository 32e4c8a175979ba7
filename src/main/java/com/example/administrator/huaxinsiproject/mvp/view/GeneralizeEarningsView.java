/*
 * Receives a GeneralizeEarningsBean on success or a failure message, one callback per outcome.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.GeneralizeEarningsBean;

public interface GeneralizeEarningsView {
    void getGeneralizeEarningsSuccess(GeneralizeEarningsBean baseBean);
    void getGeneralizeEarningsFail(String msg);
}
