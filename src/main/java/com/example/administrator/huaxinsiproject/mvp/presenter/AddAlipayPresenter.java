/*
 * Connects an AddAlipayView to the Alipay model: attachView builds an AddAlipayImpl bound to that
 * view, and the two request methods forward their arguments to it unchanged. attachView must run
 * first, because until then the model field is null and either request throws
 * NullPointerException. Each later attachView replaces the model, while requests already sent
 * still report to the view they were started with.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.AddAlipayImpl;
import com.example.administrator.huaxinsiproject.mvp.model.withdrawModel.IAddAlipayModel;
import com.example.administrator.huaxinsiproject.mvp.view.AddAlipayView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class AddAlipayPresenter implements BasePresenter<AddAlipayView> {
    private Context mContext;
    private IAddAlipayModel mIAddAlipayModel;
    public AddAlipayPresenter(Context context)
    {
        mContext=context;
    }
    @Override
    public void attachView(AddAlipayView addAlipayView) {
        mIAddAlipayModel=new AddAlipayImpl(addAlipayView);
    }

    @Override
    public void detchView() {

    }

    /**
     * 获取验证码
     * @param context
     * @param userid
     * @param opt
     * @param phone
     */
    public void getAddAlipayCode(Context context,String userid,String opt,String phone)
    {
        mIAddAlipayModel.getAlipayCode(context,userid,opt,phone);
    }

    /**
     * 添加支付宝
     * @param context
     * @param opt
     * @param phone
     * @param name
     * @param number
     * @param code
     */
    public void addAlipay(Context context, String opt,String phone, String name, String number, String code)
    {
        mIAddAlipayModel.addAlipay(context, opt,phone, name, number, code);
    }
}
