/*
 * Contract for asking for message data with opt and userid; MineMessageImpl implements it.
 */
package com.example.administrator.huaxinsiproject.mvp.model.homeModel;

import android.content.Context;

public interface IMineMessageModel {
    void getMineMessage(Context mContext, String opt, String userid);
}
