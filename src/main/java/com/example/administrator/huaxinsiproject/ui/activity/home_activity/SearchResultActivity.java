/*
 * Shows a paged list of search results for a query and source passed in as extras, and opens a
 * tapped item's URL in WebViewActivity. initViewsAndEvents calls equals on mLaiyuan, so
 * getBundleExtras must already have stored it; the first request goes to the presenter's search
 * when mLaiyuan is "0" to "3" and to searchMoGuJie otherwise. The presenter answers through the
 * SearchResultView callbacks: while type is 0, a successful page builds a new adapter and list
 * setup, and once load-more has set type to 1, each later page is appended to that adapter.
 * pageNum and type are shared by the load-more runnable and the callbacks.
 */
package com.example.administrator.huaxinsiproject.ui.activity.home_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.SearchResultAdapter;
import com.example.administrator.huaxinsiproject.mvp.bean.MoGuJieAndMeiLiShuo;
import com.example.administrator.huaxinsiproject.mvp.bean.SearchResultBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.SearchResultPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.SearchResultView;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;

public class SearchResultActivity extends BaseMvpActivity<SearchResultPresenter> implements SearchResultView {

    /**
     * Query text from the "content" extra, sent unchanged with every page request.
     */
    private String mContent;
    /**
     * Value of the "laiyuan" extra; only the strings "0" through "3" route requests to search, and
     * any other value routes them to searchMoGuJie.
     */
    private String mLaiyuan;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mXRecyclerView;
    private SearchResultAdapter mAdapter;
    /**
     * Zero-based page index, sent as a string; it starts at 0 for the first request and only
     * changes in load-more and in the failure callbacks.
     */
    private int pageNum = 0;

    /**
     * 0 until the first load-more, then 1 for the rest of this activity; it decides whether a
     * success builds a new adapter or appends to the existing one, and whether a failure rolls
     * pageNum back.
     */
    private int type = 0;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "搜索结果", -1, null, null);
        registBack();

        initViews();
        // The loading indicator shown here is hidden by whichever of the four presenter callbacks
        // answers.
        showL();
        // With mLaiyuan "2", for example, the first request is search(this, "souuso", "0",
        // mContent, "2"); with "5" it would be searchMoGuJie with the same arguments.
        if (mLaiyuan.equals("0") || mLaiyuan.equals("1") || mLaiyuan.equals("2") || mLaiyuan.equals("3")) {
            mPresenter.search(this, "souuso", "" + pageNum, mContent, mLaiyuan);
        } else {
            mPresenter.searchMoGuJie(this, "souuso", "" + pageNum, mContent, mLaiyuan);
        }

    }

    private void initViews() {
        mXRecyclerView = (RecyclerView) findViewById(R.id.xrecyclerview);
        mSmartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
    }

    /**
     * Builds the adapter, the list and the load-more behaviour from the first page of results, and
     * is generic so one setup serves both bean types. The load-more listener is installed only
     * here, so paging becomes possible only after a first non-empty page has arrived.
     */
    private <T> void initXRecyclerView(List<T> items) {
        mAdapter = new SearchResultAdapter(this, items, new OnItemClickListeners() {
            @Override
            public void onItemClick(ViewHolder viewHolder, Object data, int position) {
                Intent intent = new Intent(SearchResultActivity.this, WebViewActivity.class);
                // The item's type shows which bean list the adapter was built with, so the URL
                // getter is chosen by instanceof; any other type starts WebViewActivity without a
                // "url" extra.
                if (data instanceof SearchResultBean.DataBean) {
                    intent.putExtra("url", ((SearchResultBean.DataBean) data).getItem_url());
                } else if (data instanceof MoGuJieAndMeiLiShuo.ShangpinBean) {
                    intent.putExtra("url", ((MoGuJieAndMeiLiShuo.ShangpinBean) data).getItemUrl());
                }
                startActivity(intent);
            }
        });
        mXRecyclerView.setAdapter(mAdapter);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setFocusableInTouchMode(false);

        mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.FixedBehind)
                .setPrimaryColorId(R.color.colorPrimary).setAccentColorId(android.R.color.white));
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // The request is sent 2000 ms after the load-more gesture.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is incremented before the request, so the first load-more asks
                        // for page 1. A failed request rolls it back, so that page is asked for
                        // again on the next try.
                        pageNum++;
                        // Setting type to 1 makes the success callbacks append instead of
                        // rebuilding the adapter, which would drop the earlier pages.
                        type = 1;
                        if (mLaiyuan.equals("0") || mLaiyuan.equals("1") || mLaiyuan.equals("2") || mLaiyuan.equals("3")) {
                            mPresenter.search(SearchResultActivity.this, "souuso", "" + pageNum, mContent, mLaiyuan);
                        } else {
                            mPresenter.searchMoGuJie(SearchResultActivity.this, "souuso", "" + pageNum, mContent, mLaiyuan);
                        }
                        // finishLoadMore runs right after the request is handed to the presenter,
                        // not when its answer arrives, so the footer closes before the new page
                        // shows.
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }


    @Override
    protected SearchResultPresenter registePresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both extras are read without null checks; mLaiyuan is used with equals in
        // initViewsAndEvents and in load-more, so the caller has to supply it.
        mContent = extras.getString("content");
        mLaiyuan = extras.getString("laiyuan");
        Log.e("接收到的id", mLaiyuan);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void getSearchResultSuccess(SearchResultBean searchResultBean) {
        hideL();
        if (searchResultBean != null) {
            // This bean carries a numeric code. 200 with a non-empty list adds results, 200 with a
            // null or empty list leaves the screen as it is, and any other code shows a not-found
            // tip.
            if (searchResultBean.getCode() == 200) {
                if (searchResultBean.getData() != null && searchResultBean.getData().size() > 0) {
                    List<SearchResultBean.DataBean> data = searchResultBean.getData();
                    Log.e("获取淘宝搜索", data.size() + "");
                    if (type == 1) {
                        // Appending at getItemCount() keeps earlier pages; for example, 20 rows
                        // shown plus 20 new ones gives 40 rows.
                        mAdapter.addList(mAdapter.getItemCount(), data);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initXRecyclerView(data);
                    }
                }
            } else {
                tip("未搜索到相关信息");
            }

        } else {
            tip("未搜索到相关信息");
        }
    }

    @Override
    public void getSearchResultFail(String message) {
        hideL();
        if (type == 1) {
            // Only load-more requests are rolled back. A failed first request leaves pageNum at 0
            // and no adapter, so there is no load-more listener to retry with.
            pageNum--;
        }
        Log.e("淘宝搜索失败", message);
    }

    @Override
    public void getSearchResultMoGuJieSuccess(MoGuJieAndMeiLiShuo moGuJieAndMeiLiShuo) {
        hideL();
        if (moGuJieAndMeiLiShuo != null) {
            // Here the code is compared as a string, unlike the numeric code of SearchResultBean;
            // the same empty-list and not-found rules apply.
            if (moGuJieAndMeiLiShuo.getCode().equals("200")) {
                if (moGuJieAndMeiLiShuo.getShangpin() != null && moGuJieAndMeiLiShuo.getShangpin().size() > 0) {
                    List<MoGuJieAndMeiLiShuo.ShangpinBean> shangpin = moGuJieAndMeiLiShuo.getShangpin();
                    if (type == 1) {
                        mAdapter.addList(mAdapter.getItemCount(), shangpin);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        initXRecyclerView(shangpin);
                    }
                }
            } else {
                tip("未搜索相关信息");
            }
        } else {
            tip("未搜索相关信息");
        }

    }

    @Override
    public void getSearchResultMoGuJieFail(String message) {
        hideL();
        // Same rollback as getSearchResultFail, but the message is not logged.
        if (type == 1) {
            pageNum--;
        }
    }
}
