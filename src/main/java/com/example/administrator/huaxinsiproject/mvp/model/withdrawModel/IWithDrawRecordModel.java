package com.example.administrator.huaxinsiproject.mvp.model.withdrawModel;

import android.content.Context;

/**
 * Contract for loading the withdrawal history of one user.
 */
public interface IWithDrawRecordModel {
    /**
     * 提现记录
     * @param context
     * @param opt
     * @param userid
     */
    void getWithDrawRecord(Context context, String opt,String userid);
}
