/*
 * Declares submitting a user's feedback content together with lianxiway.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

public interface IUserFeedBackModel {
    void commitUserFeedBack(Context context,String opt, String userid,String content,String lianxiway);
}
