/*
 * Contract for sending an order with opt, orderid, userid and laiyuan; CommitOrderImpl implements
 * it.
 */
package com.example.administrator.huaxinsiproject.mvp.model.commitModel;

import android.content.Context;

public interface ICommitOrderModel {
    void commitOrder(Context context, String opt, String orderid, String userid, String laiyuan);
}
