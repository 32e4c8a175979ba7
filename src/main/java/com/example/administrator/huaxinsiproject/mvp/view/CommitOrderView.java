/*
 * Receives the result of committing an order as a CommitOrderBean, or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.CommitOrderBean;

public interface CommitOrderView {
    void commitOrderSuccess(CommitOrderBean baseBean);
    void commitOrderFail(String msg);
}
