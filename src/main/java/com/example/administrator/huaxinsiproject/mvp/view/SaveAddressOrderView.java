/*
 * Saving an order address reports back with a MakeOrderBean on success or a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MakeOrderBean;

public interface SaveAddressOrderView {
    void saveAddressOrderSuccess(MakeOrderBean baseBean);
    void saveAddressOrderFail(String msg);
}
