/*
 * Gives every screen one start-up order and a few shared helpers. The helpers cover navigation
 * with optional extras, the shared loading dialog, toasts for errors and lost network, and
 * status-bar colouring. Subclasses supply the three abstract hooks and override only the defaults
 * they need.
 */
package com.github.cytetec.library.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.loading.LoadDialog;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base screen: hands the launching extras to getBundleExtras, sets the layout chosen by
 * getContentViewLayoutID, then calls initViewsAndEvents. When isBindEventBusHere() is true it gets
 * the EventCenter posts in onEventComming.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Set to this activity before any hook runs, so subclasses can already use it inside
     * getBundleExtras.
     */
    protected Context mContext;

    /**
     * The type of getOverridePendingTransitionMode(); every screen answers no transition.
     */
    public enum TransitionMode {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Extras arrive before the layout exists, so getBundleExtras should only store values for
        // initViewsAndEvents to use later.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        // Decided before setContentView so the window flag applies to the first layout.
        if (isApplyStatusBarTranslucency()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int layoutId = getContentViewLayoutID();
        // 0 is not a valid resource id, so a screen that returns no layout fails here with its
        // class name instead of showing a blank window.
        if (layoutId == 0) {
            throw new IllegalArgumentException(getClass().getName() + " gives no content layout");
        }
        setContentView(layoutId);
        initViewsAndEvents();
        // Registered after initViewsAndEvents, so events posted during set-up are not delivered to
        // this screen.
        if (isBindEventBusHere()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so onEventComming can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration depends on isBindEventBusHere, so this check unregisters only screens that
        // actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    protected void readyGo(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The result comes back to onActivityResult with the same requestCode.
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * true shows and false dismisses the LoadDialog kept for this activity; nothing appears unless
     * one was built for this activity first.
     */
    protected void toggleShowLoading(boolean toggle, String msg) {
        if (toggle) {
            LoadDialog.show(this);
        } else {
            LoadDialog.dismiss(this);
        }
    }

    /**
     * Toasts the message only when toggle is true and the text is non-empty; otherwise nothing
     * happens.
     */
    protected void toggleShowError(boolean toggle, String msg, View.OnClickListener onClickListener) {
        if (toggle && !TextUtils.isEmpty(msg)) {
            ToastUtils.toast(this, msg);
        }
    }

    /**
     * Toasts NetUtils.NO_NETWORK when toggle is true.
     */
    protected void toggleNetworkError(boolean toggle, View.OnClickListener onClickListener) {
        if (toggle) {
            ToastUtils.toast(this, NetUtils.NO_NETWORK);
        }
    }

    /**
     * Colours the status bar with the drawable's colour (transparent for a drawable of no one colour).
     */
    protected void setSystemBarTintDrawable(Drawable tintDrawable) {
        // setStatusBarColor takes effect only while this flag is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(tintDrawable instanceof ColorDrawable
                ? ((ColorDrawable) tintDrawable).getColor() : Color.TRANSPARENT);
    }

    /**
     * Called only when the activity was started with extras.
     */
    protected abstract void getBundleExtras(Bundle extras);

    /**
     * Must return a non-zero layout id, because 0 makes onCreate throw.
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /*
     * The hooks below answer what most screens answer; a screen overrides only those it needs.
     */

    protected void onEventComming(EventCenter eventCenter) {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    protected void onNetworkDisConnected() {
    }

    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
