/*
 * Receives the user's messages as a MineMessageBean, or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MineMessageBean;

public interface MineMessageView {
    void getMineMessageSuccess(MineMessageBean viewBean);
    void getMineMessageFail(String msg);
}
