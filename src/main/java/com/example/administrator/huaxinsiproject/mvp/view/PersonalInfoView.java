/*
 * Extends BaseView and adds personal-info callbacks: a PersonalInfoBean on success, a message on
 * failure.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.base.BaseView;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalInfoBean;

public interface PersonalInfoView extends BaseView {
    void getPersonalInfoSuccess(PersonalInfoBean viewBean);
    void getPersonalInfoFail(String msg);
}
