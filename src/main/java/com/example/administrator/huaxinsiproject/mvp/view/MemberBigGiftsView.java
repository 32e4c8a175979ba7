/*
 * Two callback pairs: one for the gift data as MemberBigGifts, one for a payment result as
 * PayBean, each with a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.mvp.bean.PayBean;

public interface MemberBigGiftsView {
    void getBigGiftsSuccess(MemberBigGifts viewBean);
    void getBigGiftsFail(String mdg);

    void getPaySuccess(PayBean payBean);
    void getPayFail(String msg);
}
