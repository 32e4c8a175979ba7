/*
 * Receives the user's orders as a PersonalOrderBean, or a message when loading fails.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.PersonalOrderBean;

public interface PersonalOrderView {
    void getPersonalOrderSuccess(PersonalOrderBean viewBean);
    void getPersonalOrderFail(String msg);
}
