/*
 * Two callback pairs, one per member level, delivering MineFirstGradleBean or MineSecondGradleBean
 * on success and a message on failure.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MineFirstGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;

public interface MineMemberView {
    void getMineFirstGradleMemberSuccess(MineFirstGradleBean baseBean);
    void getMineFirstGradleMemberFail(String msg);

    void getMineSecondGradleMemberSuccess(MineSecondGradleBean viewBean);
    void getMineSecondGradleMemberFail(String msg);
}
