/*
 * Contract for asking for brand data with a context and an opt value; BrandShoppingImpl implements
 * it.
 */
package com.example.administrator.huaxinsiproject.mvp.model.BrandShopModel;

import android.content.Context;

public interface IBrandShopModel {
    void getBrandShopping(Context context, String opt);
}
