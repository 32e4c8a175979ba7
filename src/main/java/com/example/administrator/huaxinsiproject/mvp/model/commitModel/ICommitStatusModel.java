/*
 * Contract for asking for status data with opt and userid; CommitStatusImpl implements it.
 */
package com.example.administrator.huaxinsiproject.mvp.model.commitModel;

import android.content.Context;

public interface ICommitStatusModel {
    void getCommitStatus(Context context, String opt, String userid);
}
