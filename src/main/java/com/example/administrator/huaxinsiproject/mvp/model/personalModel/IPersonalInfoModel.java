package com.example.administrator.huaxinsiproject.mvp.model.personalModel;

import android.content.Context;

/**
 * Contract for loading the profile. The id comes before opt.
 */
public interface IPersonalInfoModel {
    void getPersonalInfo(Context context,String useid,String opt);
}
