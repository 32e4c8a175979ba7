/*
 * Declares updating a user's name, with opt as the last argument after userid.
 */
package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

public interface ICorrectPersonalInfoModel {
    void correctPersoanlInfo(Context context,String name,String userid,String opt);
}
