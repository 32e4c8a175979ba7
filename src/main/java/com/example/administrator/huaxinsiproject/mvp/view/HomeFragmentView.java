/*
 * Callbacks for three separate home-screen loads, banner pictures, hot-selling items and five
 * activities; each load has its own bean type on success and a message on failure.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;

public interface HomeFragmentView {
    void getBannerPictureSuccess(ActivitiesBean viewBean);
    void getBannerPictureFail(String msg);
    void getHotSellSuccess(HotSellBean viewBean);
    void getHotSellFail(String msg);
    void getFiveActivitiesSuccess(FiveActivityBean baseBean);
    void getFiveActivitiesFail(String msg);
}
