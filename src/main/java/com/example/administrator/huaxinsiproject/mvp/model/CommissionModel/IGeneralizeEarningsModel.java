/*
 * Contract for asking for data keyed by opt and userid; GeneralizeEarningsImpl implements it.
 */
package com.example.administrator.huaxinsiproject.mvp.model.CommissionModel;

import android.content.Context;

public interface IGeneralizeEarningsModel {
    void getGeneralizeEarnings(Context context, String opt, String userid);
}
