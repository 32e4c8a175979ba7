package com.example.administrator.huaxinsiproject.mvp.model.searchModel;

import android.content.Context;

/**
 * Contract for keyword search; implementations report results to a view, so callers get no return
 * value and must wait for a callback.
 */
public interface ISearchResultModel {
    /**
     * 普通搜索
     * @param context
     * @param opt
     * @param pageno
     * @param keyword
     * @param laiyuan
     */
    void search(Context context,String opt,String pageno,String keyword,String laiyuan);

    /**
     * 摩鼓节或魅力说搜索
     * @param context
     * @param opt
     * @param pageno
     * @param keyword
     * @param laiyuan
     */
    void searchMoGuJie(Context context,String opt,String pageno,String keyword,String laiyuan);
}
