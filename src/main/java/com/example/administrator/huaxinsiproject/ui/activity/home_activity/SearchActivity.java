/*
 * Collects a keyword and a platform choice and opens SearchResultActivity with both values. It
 * keeps a most-recent-first history that survives restarts through DataCache. The search button
 * and a tap on a history row both go through search, which updates the list, saves it and then
 * navigates.
 */
package com.example.administrator.huaxinsiproject.ui.activity.home_activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.base.BaseActivity;
import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.Utils.DataCache;

/**
 * Keyword search on one platform; the spinner position is the "laiyuan" code (0 淘宝 ... 5 美丽说).
 * Each search goes to the top of the history, which is kept in DataCache.
 */
public class SearchActivity extends BaseActivity {

    private static final String HISTORY_MARK = "search_history";
    /**
     * Order matters: a spinner position becomes the laiyuan string, so inserting or reordering
     * names changes the code sent for every later entry.
     */
    private static final String[] PLATFORMS = {"淘宝", "天猫", "京东", "唯品会", "蘑菇街", "美丽说"};

    private EditText mEt_search;
    private Spinner mSp_platform;
    private List<String> mHistory = new ArrayList<>();
    private SearchHistoryAdapter mAdapter;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "搜索", -1, null, null);
        registBack();
        mEt_search = (EditText) findViewById(R.id.et_search);
        mSp_platform = (Spinner) findViewById(R.id.sp_search_platform);
        mSp_platform.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, PLATFORMS));

        // Null when nothing has been saved yet, hence the check.
        List<String> cached = DataCache.getListCacheData(this, HISTORY_MARK, String.class);
        if (cached != null) {
            mHistory.addAll(cached);
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_search_history);
        mAdapter = new SearchHistoryAdapter(this, mHistory, new OnItemClickListeners<String>() {
            @Override
            public void onItemClick(ViewHolder holder, String data, int position) {
                search(data);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        findViewById(R.id.bt_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed here, so a keyword of only spaces becomes empty and search rejects it.
                search(mEt_search.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        if (keyword.equals("")) {
            tip("请输入搜索内容");
            return;
        }
        // Removing before inserting keeps each keyword once: with history [a, b, c], searching b
        // gives [b, a, c]. The list has no size limit.
        mHistory.remove(keyword);
        mHistory.add(0, keyword);
        // The whole list is written on every search, before leaving the screen, so the new order
        // is kept even if the user never comes back.
        DataCache.setListCacheData(this, HISTORY_MARK, mHistory);
        mAdapter.notifyDataSetChanged();

        Bundle bundle = new Bundle();
        bundle.putString("content", keyword);
        // The spinner position as a string, for example 2 for 京东.
        bundle.putString("laiyuan", String.valueOf(mSp_platform.getSelectedItemPosition()));
        readyGo(SearchResultActivity.class, bundle);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
