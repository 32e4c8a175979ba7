/*
 * Declares two lookups of a user's members, one per grade, both keyed by opt and userid.
 */
package com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel;

import android.content.Context;

public interface IMineMemberModel {
    void getMineFirstGradleMember(Context context,String opt,String userid);
    void getMineSecondGradleMember(Context context,String opt,String userid);
}
