/*
 * Runs a camera barcode view that decodes once and hands the text to barcodeResult. That method
 * either opens the address in WebViewActivity or writes the text to the result view. The camera
 * preview follows the activity lifecycle through onResume and onPause.
 */
package com.example.administrator.huaxinsiproject.ui.activity.home_activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * Camera QR scanner: a scanned web address opens in WebViewActivity, any other text is shown.
 */
public class ScannerActivity extends BaseActivity implements BarcodeCallback {

    private DecoratedBarcodeView mBarcodeView;
    private TextView mTv_result;

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "扫一扫", -1, null, null);
        registBack();
        mBarcodeView = (DecoratedBarcodeView) findViewById(R.id.dbv_scanner);
        mTv_result = (TextView) findViewById(R.id.tv_scan_result);
        // decodeSingle stops after the first result, so once a non-address text is shown the view
        // does not keep scanning.
        mBarcodeView.decodeSingle(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        if (URLUtil.isNetworkUrl(text)) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            // Because the scanner is closed here, Back from the web page skips it.
            finish();
        } else {
            mTv_result.setText(text);
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on resume and released in onPause, so these two calls must stay
        // paired.
        mBarcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBarcodeView.pause();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_scanner;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
