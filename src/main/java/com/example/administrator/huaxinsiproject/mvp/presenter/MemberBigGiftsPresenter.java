/*
 * Links a MemberBigGiftsView to the membership and gift-pack model, which attachView creates as a
 * MemberBigGiftsImpl bound to that view. getMemberBigGifts loads the offers and getPayInfo
 * requests payment data for an order, each by forwarding its strings unchanged. attachView must
 * run before either, since the model field is null until then.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel.IMemberBigGiftsModel;
import com.example.administrator.huaxinsiproject.mvp.model.mineMemberModel.MemberBigGiftsImpl;
import com.example.administrator.huaxinsiproject.mvp.view.MemberBigGiftsView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class MemberBigGiftsPresenter implements BasePresenter<MemberBigGiftsView> {
    private Context mContext;
    private IMemberBigGiftsModel mIMemberBigGiftsModel;
    public MemberBigGiftsPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(MemberBigGiftsView memberBigGiftsView) {
        mIMemberBigGiftsModel=new MemberBigGiftsImpl(memberBigGiftsView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 会员/大礼数据
     * @param context
     * @param opt
     */
    public void getMemberBigGifts(Context context, String opt)
    {
        mIMemberBigGiftsModel.getMemberBigGifts(context, opt);
    }

    /**
     * 购买会员/礼包支付
     * @param context
     * @param opt
     * @param orderid
     * @param zhifu
     * @param price
     */
    public void getPayInfo(Context context, String opt, String orderid, String zhifu, String price)
    {
        // price stays a String and zhifu is passed as given; neither is checked here.
        mIMemberBigGiftsModel.getPayInfo(context, opt, orderid, zhifu, price);
    }
}
