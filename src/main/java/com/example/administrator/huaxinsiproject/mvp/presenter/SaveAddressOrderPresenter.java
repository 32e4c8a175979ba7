/*
 * Hands a user's delivery details for an order to a model built around the attached view; that
 * model, not this presenter, reports the outcome to the view.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.personalModel.ISaveAddressOrderModel;
import com.example.administrator.huaxinsiproject.mvp.model.personalModel.SaveAddressOrderImpl;
import com.example.administrator.huaxinsiproject.mvp.view.SaveAddressOrderView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class SaveAddressOrderPresenter implements BasePresenter<SaveAddressOrderView>{
    private Context mContext;
    private ISaveAddressOrderModel mISaveAddressOrderModel;

    public SaveAddressOrderPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(SaveAddressOrderView view) {
        mISaveAddressOrderModel  = new SaveAddressOrderImpl(view);
    }

    @Override
    public void detchView() {

    }

    /**
     * All eight strings after the context pass through unchanged and in the same order, so adding
     * a field means changing this signature, the model interface and its implementation together;
     * attachView must come first.
     */
    public void saveAddressOrder(Context context,String op,String user_id,String sp_id,String link_adr_username,String link_adr_userphone,
                                 String link_adr_lane,String link_adr_region,String link_adr_info) {
        mISaveAddressOrderModel.saveAddressOrder(context,op,user_id,sp_id,link_adr_username,link_adr_userphone,
                link_adr_lane,link_adr_region,link_adr_info);
    }
}
