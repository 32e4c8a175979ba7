/*
 * Sends keyword searches to a model built around the attached view, with two entry points that
 * share one parameter list but call separate model methods.
 */
package com.example.administrator.huaxinsiproject.mvp.presenter;

import android.content.Context;

import com.example.administrator.huaxinsiproject.mvp.model.searchModel.ISearchResultModel;
import com.example.administrator.huaxinsiproject.mvp.model.searchModel.SearchResultImpl;
import com.example.administrator.huaxinsiproject.mvp.view.SearchResultView;

import todaynews.iseeyou.com.commonlib.base.BasePresenter;

public class SearchResultPresenter implements BasePresenter<SearchResultView> {
    private Context mContext;
    private ISearchResultModel mISearchResultModel;

    public SearchResultPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void attachView(SearchResultView view) {
        mISearchResultModel = new SearchResultImpl(view);
    }

    @Override
    public void detchView() {

    }

    /**
     * pageno and keyword are passed as strings unchanged; like searchMoGuJie, this needs
     * attachView to have set the model first.
     */
    public void search(Context context, String op,String pageno,String keyword,String laiyuan) {
        mISearchResultModel.search(context,op,pageno,keyword,laiyuan);
    }

    /**
     * Takes the same arguments as search but routes them to the model's separate searchMoGuJie
     * method.
     */
    public void searchMoGuJie(Context context, String op,String pageno,String keyword,String laiyuan) {
        mISearchResultModel.searchMoGuJie(context,op,pageno,keyword,laiyuan);
    }
}
