/*
 * Receives commit status data as a CommitStatusBean, or a failure message when fetching fails.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;

public interface CommitStatusView {
    void getCommitStatusSuccess(CommitStatusBean viewBean);
    void getCommitStatusFail(String msg);
}
