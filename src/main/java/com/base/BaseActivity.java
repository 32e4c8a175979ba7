/*
 * Base screen for the app's activities: it registers each instance with a shared activity manager
 * on creation and removes it in finish, locks portrait orientation and hides the navigation bar on
 * create and resume. It also finds the common toolbar and builds two loading dialogs once a layout
 * is set. It answers view and request callbacks by toggling error, loading and toast feedback.
 * setContentView must run before showL, hideL, initTitle or registBack do anything useful, because
 * the dialog and title fields are only filled from the inflated layout.
 */
package com.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.App;
import com.github.cytetec.library.R;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.loading.LoadDialog;
import com.github.cytetec.library.loading.LoadingDialogForWDots;
import com.github.cytetec.library.utils.AppManagerUtils;
import com.github.cytetec.library.utils.ToastUtils;
import com.okhttputils.ARequestCallback;
import com.okhttputils.RequestConstant;

public abstract class BaseActivity extends BaseAppCompatActivity implements BaseView, ARequestCallback, RequestConstant {

    protected Toolbar mToolbar;
    protected TextView left_tv, middle_tv, right_tv;

    protected ImageView left_iv, right_iv;


    protected LoadingDialogForWDots dotsLoadingDialog;

    protected LoadDialog mLoadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManagerUtils.getAppManager().addActivity(this);
        // Set before the layout is inflated, so the first layout pass already uses portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isApplyKitKatTranslucency()) {
            // Subclasses opt in through isApplyKitKatTranslucency; when it returns false the
            // system bar keeps its default drawable.
            setSystemBarTintDrawable(getResources().getDrawable(R.drawable.sr_primary));
        }
        hideBottomUIMenu();

    }


    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Layouts without a view of this id leave mToolbar null, and the action bar setup below is
        // skipped.
        mToolbar = ButterKnife.findById(this, R.id.common_toolbar);
        // Both dialogs are rebuilt on every setContentView call, so calling it twice replaces the
        // earlier instances.
        dotsLoadingDialog = new LoadingDialogForWDots(mContext);
        mLoadDialog = new LoadDialog(mContext, true, "加载中...");
        if (mToolbar != null) {
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the hidden-navigation flags each time the activity comes back to the
        // foreground, not only at creation.
        hideBottomUIMenu();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected App getBaseApplication() {
        return (App) getApplication();
    }

    /**
     * when it is need translucent and KitKat
     */
    protected abstract boolean isApplyKitKatTranslucency();


    @Override
    public void showError(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showException(String msg) {
        toggleShowError(true, msg, null);
    }

    @Override
    public void showNetError() {
        toggleNetworkError(true, null);
    }

    @Override
    public void showLoading(String msg) {
        // The msg argument is not passed on, so any caller text is dropped here.
        toggleShowLoading(true, null);
    }

    @Override
    public void hideLoading() {
        toggleShowLoading(false, null);
    }


    /**
     * init title
     */
    public void initTitle(boolean left_iv_isvisibile,
                          boolean middle_tv_visibile, boolean right_iv_isvisibile,
                          boolean left_tv_isvisibile, boolean right_tv_isvisibile,
                          int left_image, String middle_str, int right_image,
                          String left_str, String right_str) {
        // All five views must exist in the current layout; a missing id gives null and the first
        // setVisibility call on it throws.
        left_iv = (ImageView) findViewById(R.id.left_iv);
        right_iv = (ImageView) findViewById(R.id.right_iv);
        left_tv = (TextView) findViewById(R.id.left_tv);
        middle_tv = (TextView) findViewById(R.id.tv_title);
        right_tv = (TextView) findViewById(R.id.right_tv);
        // An image is shown only when its flag is true and its resource is not -1; initTitle(true,
        // ..., -1, ...) hides left_iv.
        if (left_iv_isvisibile && left_image != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(left_image);
        } else {
            left_iv.setVisibility(View.GONE);
        }

        if (middle_tv_visibile) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(middle_str);
        } else {
            middle_tv.setVisibility(View.GONE);
        }

        if (right_iv_isvisibile && right_image != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(right_image);
        } else {
            right_iv.setVisibility(View.GONE);
        }

        if (left_tv_isvisibile) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(left_str);
        } else {
            left_tv.setVisibility(View.GONE);
        }

        if (right_tv_isvisibile) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(right_str);
        } else {
            right_tv.setVisibility(View.GONE);
        }
    }


    protected void registBack() {
        // Binds to the left_iv id, so call it after setContentView with a layout that has that
        // view.
        findViewById(R.id.left_iv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    protected <T extends View> T $(View v, int resId) {
        // The cast is unchecked: asking for the wrong view type throws ClassCastException where
        // the result is assigned, not here.
        return (T) v.findViewById(resId);
    }

    @Override
    public void showL() {
        // Stays a no-op until setContentView has created mLoadDialog; the static show call itself
        // works from mContext.
        if (mLoadDialog != null) {
            LoadDialog.show(mContext);
        }

    }

    @Override
    public void hideL() {
        if (mLoadDialog != null) {
            LoadDialog.dismiss(mContext);
        }

    }

    protected void showMessage(@StringRes int id) {
        ToastUtils.toast(mContext, id);
    }

    protected void showMessage(String message) {
        // Null or empty text is skipped, so a failure with no message only closes the dialog.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.toast(mContext, message);
        }
    }


    protected void tip(@StringRes int id) {
        ToastUtils.toast(mContext, id);

    }


    protected void tip(String tipStr) {
        if (!TextUtils.isEmpty(tipStr)) {
            // Shows a short toast directly instead of going through ToastUtils as the int overload
            // does.
            Toast.makeText(this, tipStr, Toast.LENGTH_SHORT).show();
        }

    }


    @Override
    public void onSuccess(int flag, Object result) {
        hideL();

    }


    @Override
    public void onFail(int flag, String message) {
        // The dialog is dismissed before the toast so the message is not covered.
        hideL();
        showMessage(message);
    }

    @Override
    public void onError(int flag, String code) {
        hideL();
    }


    public void setWindowBack(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Window alpha runs from 0.0 (fully transparent) to 1.0 (opaque); 0.5 shows the window at
        // half strength.
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }


    @Override
    public void finish() {
        super.finish();
        // Keeps the manager's stack in step with activities that close themselves.
        AppManagerUtils.getAppManager().activityStack.remove(this);
    }


    /**
     * Hides the soft keyboard when a view has focus, otherwise handles the touch normally.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no child view consumed.
        boolean flag = false;
        if (getCurrentFocus() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // When a view has focus, the result is whether the keyboard was hidden, and the event
            // never reaches super.
            flag = mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        } else {
            flag = super.onTouchEvent(event);
        }
        return flag;

    }

    public boolean isNull(String s) {

        // Checks are case-insensitive for the text form, so "NULL" counts, while " " does not,
        // because nothing is trimmed.
        if (s == null || s.equals("") || s.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }


}
