/*
 * Links a BrandShoppingView to the brand-shop model by creating a BrandShoppingImpl for it in
 * attachView. getBrandShopping then forwards context and opt to that model and returns nothing
 * itself.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.BrandShopModel.BrandShoppingImpl;
import com.example.administrator.huaxinsiproject.mvp.model.BrandShopModel.IBrandShopModel;
import com.example.administrator.huaxinsiproject.mvp.view.BrandShoppingView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class BrandShoppingPresenter implements BasePresenter<BrandShoppingView> {
    private Context mContext;
    private IBrandShopModel mIBrandShopModel;
    public BrandShoppingPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(BrandShoppingView brandShoppingView) {
        mIBrandShopModel=new BrandShoppingImpl(brandShoppingView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 品牌专区商品
     * @param context
     * @param opt
     */
    public void getBrandShopping(Context context, String opt)
    {
        // Requires attachView to have run first; otherwise mIBrandShopModel is null.
        mIBrandShopModel.getBrandShopping(context, opt);
    }
}
