package com.example.administrator.huaxinsiproject.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;

/**
 * Shows the page of the "url" extra; the "title" extra, when sent, is the title.
 */
public class WebViewActivity extends BaseActivity {

    private String mUrl;
    private String mTitle;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, mTitle, -1, null, null);
        registBack();
        WebView webView = (WebView) findViewById(R.id.wv_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a "url" extra the page stays blank instead of loading null.
        if (mUrl != null) {
            webView.loadUrl(mUrl);
        }
    }

    /**
     * A missing key leaves its field null. mUrl is checked before loading, but mTitle is passed to
     * the title bar unchecked.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        mUrl = extras.getString("url");
        mTitle = extras.getString("title");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
