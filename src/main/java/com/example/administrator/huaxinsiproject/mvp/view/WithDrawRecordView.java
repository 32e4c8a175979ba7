/*
 * Receives the withdrawal history as a WithDrawRecordBean, or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawRecordBean;

public interface WithDrawRecordView {
    void getWithDrawRecordSuccess(WithDrawRecordBean viewBean);
    void getWithDrawRecordFail(String msg);
}
