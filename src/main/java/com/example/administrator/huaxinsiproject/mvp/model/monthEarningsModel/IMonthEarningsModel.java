/*
 * Declares a monthly earnings lookup in which userid comes before opt.
 */
package com.example.administrator.huaxinsiproject.mvp.model.monthEarningsModel;

import android.content.Context;

public interface IMonthEarningsModel {
    void getMonthEarnings(Context context,String userid,String opt);
}
