/*
 * Declares one request: looking up logistics for a postid under an opt.
 */
package com.example.administrator.huaxinsiproject.mvp.model.logisticsModel;

import android.content.Context;

public interface ILogisticsModel {
    void getLogistics(Context context,String opt,String postid);
}
