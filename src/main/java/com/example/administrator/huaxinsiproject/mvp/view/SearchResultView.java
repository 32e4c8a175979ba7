/*
 * Two callback pairs, one delivering a SearchResultBean and one, named for MoGuJie, delivering a
 * MoGuJieAndMeiLiShuo bean, each with a failure message.
 */
package com.example.administrator.huaxinsiproject.mvp.view;

import com.example.administrator.huaxinsiproject.mvp.bean.MoGuJieAndMeiLiShuo;
import com.example.administrator.huaxinsiproject.mvp.bean.SearchResultBean;

public interface SearchResultView {
    void getSearchResultSuccess(SearchResultBean viewBean);
    void getSearchResultFail(String msg);

    void getSearchResultMoGuJieSuccess(MoGuJieAndMeiLiShuo viewBean);
    void getSearchResultMoGuJieFail(String msg);
}
