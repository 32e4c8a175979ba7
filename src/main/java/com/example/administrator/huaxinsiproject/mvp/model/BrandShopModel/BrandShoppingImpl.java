/*
 * Fetches brand data for a BrandShoppingView. getBrandShopping gets an Apis client from
 * RetrofitHelper, calls getBrandDetials with opt, and passes the result to RxManager along with an
 * RxSubscriber. That subscriber reports to the view given to the constructor: a BrandBean goes to
 * getBrandShoppingSuccess, and a message string goes to getBrandShoppingFail.
 */
package com.example.administrator.huaxinsiproject.mvp.model.BrandShopModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.BrandBean;
import com.example.administrator.huaxinsiproject.mvp.view.BrandShoppingView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class BrandShoppingImpl implements IBrandShopModel {
    /**
     * Set once in the constructor and used by both callbacks; if it is null, either callback
     * throws a NullPointerException when it runs.
     */
    private BrandShoppingView mView;

    public BrandShoppingImpl(BrandShoppingView view) {
        this.mView = view;
    }

    @Override
    public void getBrandShopping(Context context, String opt) {
        RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().create(context, Apis.class).getBrandDetials(opt),
                new RxSubscriber<BrandBean>(context) {
                    @Override
                    protected void _onNext(BrandBean brandBean) {
                        mView.getBrandShoppingSuccess(brandBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.getBrandShoppingFail(message);
                    }
                });
    }
}
