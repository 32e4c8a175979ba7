/*
 * Receives brand listing data as a BrandBean, or a message when loading fails.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.BrandBean;

public interface BrandShoppingView {
    void getBrandShoppingSuccess(BrandBean viewBean);
    void getBrandShoppingFail(String msg);
}
