/*
 * Turns the two search requests into calls on the Apis Retrofit service and routes each answer
 * back to the view given at construction. Both methods build the service through RetrofitHelper,
 * hand the request and an RxSubscriber to RxManager.doSubscribe, and return at once. The answer
 * arrives later in _onNext or _onError. The plain search reports a SearchResultBean through
 * getSearchResultSuccess or getSearchResultFail, and the other search reports a
 * MoGuJieAndMeiLiShuo through the MoGuJie pair, so a view that uses both searches must handle both
 * pairs.
 */
package com.example.administrator.huaxinsiproject.mvp.model.searchModel;

import android.content.Context;

import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.mvp.bean.MoGuJieAndMeiLiShuo;
import com.example.administrator.huaxinsiproject.mvp.bean.SearchResultBean;
import com.example.administrator.huaxinsiproject.mvp.view.SearchResultView;

import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class SearchResultImpl implements ISearchResultModel {
    /**
     * Set once in the constructor and read by every callback; the callbacks do not check it for
     * null.
     */
    private SearchResultView mView;
    public SearchResultImpl(SearchResultView view)
    {
        mView=view;
    }

    /**
     * 普通搜索
     * @param context
     * @param opt
     * @param pageno
     * @param keyword
     * @param laiyuan
     */
    @Override
    public void search(Context context, String opt, final String pageno, String keyword, String laiyuan) {
        // The four strings go to Apis.search in the order received, and no paging or keyword check
        // is made here.
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).search(opt,pageno,keyword,laiyuan), new RxSubscriber<SearchResultBean>(context) {
            @Override
            protected void _onNext(SearchResultBean searchResultBean) {
                mView.getSearchResultSuccess(searchResultBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getSearchResultFail(message);
            }
        });
    }

    /**
     * 摩鼓节或魅力说搜索
     * @param context
     * @param opt
     * @param pageno
     * @param keyword
     * @param laiyuan
     */
    @Override
    public void searchMoGuJie(Context context, String opt, String pageno, String keyword, String laiyuan) {
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(context,Apis.class).searchMoGuJie(opt,pageno,keyword,laiyuan), new RxSubscriber<MoGuJieAndMeiLiShuo>(context) {
            @Override
            protected void _onNext(MoGuJieAndMeiLiShuo moGuJieAndMeiLiShuo) {
                mView.getSearchResultMoGuJieSuccess(moGuJieAndMeiLiShuo);
            }

            @Override
            protected void _onError(String message) {
                mView.getSearchResultMoGuJieFail(message);
            }
        });
    }
}
