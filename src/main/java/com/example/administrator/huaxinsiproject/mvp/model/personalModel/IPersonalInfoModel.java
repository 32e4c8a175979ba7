package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

/**
 * Contract for loading the profile. The opt comes before the id.
 */
public interface IPersonalInfoModel {
    void getPersonalInfo(Context context,String opt,String userid);
}
