/*
 * Gives fragments one lifecycle frame: the host Context is kept at attach, the subclass's layout
 * is inflated, an optional EventBus subscription forwards posts, and user-visible hints drive
 * three visibility hooks. BaseView calls go to a LoadDialog keyed by mContext or to toasts, and
 * helpers start activities and fill the layout's title bar. initTitle and registerBack read
 * getView(), so they belong in initViewsAndEvents or later.
 */
package com.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.cytetec.library.R;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.loading.LoadDialog;
import com.github.cytetec.library.netstatus.NetUtils;
import com.github.cytetec.library.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base fragment: inflates getContentViewLayoutID() and calls initViewsAndEvents() once that view
 * is in the host activity's view tree (fragments look their views up with
 * getActivity().findViewById), every time the view is made. When isBindEventBusHere() is true it
 * gets the EventCenter posts in onEventComming from then until it is destroyed.
 */
public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Host Context set in onAttach; tip and the loading dialog use it, so both expect the fragment
     * to be attached.
     */
    protected Context mContext;

    /**
     * True until the first visible hint arrives; it picks which visibility hook runs and keeps
     * onUserInvisible from firing before the fragment was ever shown.
     */
    private boolean mFirstVisible = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here would add it a second time.
        return inflater.inflate(getContentViewLayoutID(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewsAndEvents();
        // onActivityCreated runs again each time the view is rebuilt while the fragment instance
        // lives on, and EventBus throws when one subscriber registers twice, hence the
        // isRegistered check.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * ThreadMode.MAIN delivers each EventCenter post on the main thread even when it is posted
     * from a worker, so onEventComming may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusEvent(EventCenter eventCenter) {
        onEventComming(eventCenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription across view
        // rebuilds; the check covers fragments whose isBindEventBusHere returned false.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Trace for hints false, true, false, true: the first false calls nothing, the first true
        // calls onFirstUserVisible and clears mFirstVisible, the next false calls onUserInvisible
        // and the last true calls onUserVisible.
        if (isVisibleToUser && mFirstVisible) {
            mFirstVisible = false;
            onFirstUserVisible();
        } else if (isVisibleToUser) {
            onUserVisible();
        } else if (!mFirstVisible) {
            onUserInvisible();
        }
    }

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * Starts clazz from the host activity; a null bundle adds no extras.
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void tip(String tipStr) {
        // Null and empty messages are dropped, so showError with a blank message shows nothing.
        if (!TextUtils.isEmpty(tipStr)) {
            ToastUtils.toast(mContext, tipStr);
        }
    }

    /**
     * The fragment's own title bar (the title_bar ids in its layout), as BaseActivity.initTitle:
     * -1 for no image.
     */
    protected void initTitle(boolean left_iv_isvisibile,
                             boolean middle_tv_visibile, boolean right_iv_isvisibile,
                             boolean left_tv_isvisibile, boolean right_tv_isvisibile,
                             int left_image, String middle_str, int right_image,
                             String left_str, String right_str) {
        // getView is null before onCreateView returns and after the view is destroyed, so this
        // must run while the view exists.
        View root = getView();
        showImage((ImageView) root.findViewById(R.id.left_iv), left_iv_isvisibile, left_image);
        showImage((ImageView) root.findViewById(R.id.right_iv), right_iv_isvisibile, right_image);
        showText((TextView) root.findViewById(R.id.left_tv), left_tv_isvisibile, left_str);
        showText((TextView) root.findViewById(R.id.tv_title), middle_tv_visibile, middle_str);
        showText((TextView) root.findViewById(R.id.right_tv), right_tv_isvisibile, right_str);
    }

    private static void showImage(ImageView view, boolean visible, int image) {
        // An image of -1 hides the icon even when its flag is true; the resource is set only for a
        // shown icon.
        view.setVisibility(visible && image != -1 ? View.VISIBLE : View.GONE);
        if (visible && image != -1) {
            view.setImageResource(image);
        }
    }

    private static void showText(TextView view, boolean visible, String text) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            view.setText(text);
        }
    }

    /**
     * The title bar's back icon closes the host activity.
     */
    protected void registerBack() {
        // getActivity is read on click, not here, so the activity the fragment is attached to at
        // that moment is finished.
        getView().findViewById(R.id.left_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Shows the host screen's loading dialog (one per activity), made here if the host has none.
     */
    @Override
    public void showL() {
        if (LoadDialog.find(mContext) == null) {
            new LoadDialog(mContext, true, "加载中...");
        }
        LoadDialog.show(mContext);
    }

    @Override
    public void hideL() {
        LoadDialog.dismiss(mContext);
    }

    @Override
    public void showLoading(String msg) {
        // msg is not used; the dialog is the one showL shows.
        showL();
    }

    @Override
    public void hideLoading() {
        hideL();
    }

    @Override
    public void showError(String msg) {
        tip(msg);
    }

    @Override
    public void showException(String msg) {
        tip(msg);
    }

    @Override
    public void showNetError() {
        // The toast text is NetUtils.NO_NETWORK, whatever the failure.
        tip(NetUtils.NO_NETWORK);
    }

    /**
     * Called the first time the fragment becomes visible to the user (in a ViewPager).
     */
    protected abstract void onFirstUserVisible();

    protected abstract void onUserVisible();

    protected abstract void onUserInvisible();

    protected abstract View getLoadingTargetView();

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void onEventComming(EventCenter eventCenter);

    protected abstract boolean isBindEventBusHere();
}
