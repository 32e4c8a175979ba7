/*
 * Base activity for MVP screens that owns an optional presenter and a set of Rx subscriptions
 * built on first use. It also adds helpers for list views, titles, navigation, error placeholders
 * and event posting. In initViewsAndEvents, the subclass's registePresenter result is attached
 * when it is not null. onDestroy then cancels every subscription added through addSubscribe,
 * detaches the presenter and clears the field. The helpers rely on members inherited from
 * BaseActivity: mContext, readyGo, readyGoForResult, initTitle, registBack and setWindowBack.
 */
package todaynews.iseeyou.com.commonlib.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.base.BaseActivity;
import com.base.BaseSwipeBackAdapter;
import com.base.BaseSwipeMenuCreator;
import com.base.MYBaseAdapter;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.ResourceUtil;
import com.github.cytetec.library.widgets.itemdecoration.DividerItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import todaynews.iseeyou.com.commonlib.R;

public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * Set only through setmPresenter and reset to null in onDestroy; it stays null when
     * registePresenter returns null.
     */
    protected P mPresenter;
    /**
     * Null until the first addSubscribe creates it, which is why unSubscribe checks for null.
     */
    protected CompositeSubscription mCompositeSubscription;

    /**
     * 取消订阅
     */
    protected void unSubscribe() {
        // In RxJava a composite stays closed once it is unsubscribed: any subscription added to it
        // afterwards is unsubscribed at once and not kept.
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 添加订阅
     */
    protected void addSubscribe(Subscription subscription) {
        // The composite is built on first use, so screens that never subscribe allocate nothing.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 开始attach view
     */
    protected void setmPresenter(P presenter) {
        // Null is rejected with an exception, so a caller that may have no presenter must check
        // first, as initViewsAndEvents does; attachView receives this activity as the view.
        if (presenter == null) {
            throw new IllegalArgumentException("presenter must not be null");
        }
        this.mPresenter = presenter;
        this.mPresenter.attachView(this);
    }

    /**
     * 子类必须实现，返回null时不绑定presenter
     */
    protected abstract P registePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        // registePresenter is called twice, once for the check and once for the value. A subclass
        // that builds a new presenter on each call attaches only the second one.
        if (registePresenter() != null) {
            setmPresenter(registePresenter());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled before the presenter is detached. Nulling the field
        // afterwards drops this activity's reference to the presenter.
        unSubscribe();
        //必须调用该方法
        if (mPresenter != null) {
            mPresenter.detchView();
        }
        mPresenter = null;
    }


    protected static View getRootView(Activity context) {
        // The content frame holds the layout set with setContentView, and its child 0 is that
        // layout's root; getChildAt gives null when no layout has been set.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }


    /**
     * 启动容器activity
     */
    protected void readyGoContainer(Class<?> clazz, int typrKey) {
        Bundle bundle = new Bundle();
        // The target receives typrKey under the fixed key "Container_Key";
        // readyGoContainerWithBundle lets the caller choose the key and supply the bundle.
        bundle.putInt("Container_Key", typrKey);
        readyGo(clazz, bundle);
    }

    /**
     * 启动容器activity
     *
     * @param bundleKey BundleKey
     */
    protected void readyGoContainerWithBundle(Class<?> clazz, int typrKey, Bundle bundle, String bundleKey) {
        // Writes into the caller's own bundle, so that object gains the key; a null bundle throws
        // NullPointerException.
        bundle.putInt(bundleKey, typrKey);
        readyGo(clazz, bundle);
    }

    protected void readyGoContainerWithBundleForResult(Class<?> clazz, int typrKey, int requestCode, Bundle bundle, String bundleKey) {
        bundle.putInt(bundleKey, typrKey);
        readyGoForResult(clazz, requestCode, bundle);
    }

    /**
     * 初始化 ，名字+返回
     */
    protected void initTitleLeftIVAndMidTv(int titleMid) {
        // titleMid is a string resource id, resolved with getString before it is passed on.
        initTitle(true, true, false, false, false, R.drawable.back, getString(titleMid), -1, "", "");
        registBack();
    }

    /**
     * 初始化，名字+返回+编辑
     */
    protected void initTitleLeftIVAndMidTvAndRightTv(int titleMid, int rightTV) {
        // Differs from initTitleLeftIVAndMidTv only in the fifth flag, set true here, and in the
        // last argument, the right-hand text.
        initTitle(true, true, false, false, true, R.drawable.back, getString(titleMid), -1, "", getString(rightTV));
        registBack();
    }

    /**
     * 字符串数组转list
     */
    protected List<String> getStringListById(int arrayId) {
        return ResourceUtil.stringArrayToList(mContext, arrayId);
    }

    /**
     * 初始化刷新控件
     *
     * @param xRecyclerview    刷新控件
     * @param isNeedUnderLine  是否需要分割线
     * @param isTop            顶部是否可以刷新
     * @param isdown           底部是否可以刷新
     */

    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown) {
        // Each call builds a new LinearLayoutManager, vertical by default.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // addItemDecoration adds rather than replaces, so calling this twice on one view draws two
        // dividers.
        if (isNeedUnderLine) {
            // The vertical orientation gives a divider between rows of the list.
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);

    }

    /**
     * 初始化刷新控件
     *
     * @param xRecyclerview    刷新控件
     * @param isNeedUnderLine  是否需要分割线
     * @param isTop            顶部是否可以刷新
     * @param isdown           底部是否可以刷新
     * @param mAdapter         适配器，为null时不设置
     */

    protected void setxRecyclerviewByLinearLayoutManager(XRecyclerView xRecyclerview, boolean isNeedUnderLine, boolean isTop, boolean isdown,RecyclerView.Adapter mAdapter) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        xRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        if (isNeedUnderLine) {
            xRecyclerview.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        xRecyclerview.setPullRefreshEnabled(isTop);
        xRecyclerview.setLoadingMoreEnabled(isdown);
        // A null adapter leaves any adapter already on the view in place.
        if (mAdapter!=null){
            xRecyclerview.setAdapter(mAdapter);
        }

    }

    /**
     * 设置recyclerview通用信息
     */
    public void setV7RecyclverView(RecyclerView recyclverView, RecyclerView.Adapter mAdapter, boolean isNeedLine) {


        //给recyclerView设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclverView.setLayoutManager(manager);
        recyclverView.setHasFixedSize(true);//如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        recyclverView.setItemAnimator(new DefaultItemAnimator());


        //按需添加分割线，再设置适配器
        if (isNeedLine) {
            recyclverView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        // Unlike the XRecyclerView overload, this always sets the adapter; passing null clears the
        // view's adapter.
        recyclverView.setAdapter(mAdapter);


    }

    /**
     * 恢复窗口透明度
     */
    protected void openLight() {
        // 1.0f restores full opacity after closeLight's 0.5f; callers pair the two calls to undo
        // the dimming.
        setWindowBack(1.0f);
    }

    /**
     * 窗口变暗
     */
    protected void closeLight() {
        setWindowBack(0.5f);
    }

    /**
     * 初始化listview
     */
    public void setListView(ListView mListView, List mList, MYBaseAdapter mBaseAdapter) {
        // With a null adapter the list is not applied, and the ListView is given a null adapter.
        if (mBaseAdapter != null) {
            mBaseAdapter.setData(mList);
        }
        mListView.setAdapter(mBaseAdapter);
    }

    /**
     * 初始化SwipeMenuRecyclerView
     */
    protected void setSwipeRecyclerView(SwipeMenuRecyclerView mMenuRecyclerView, OnSwipeMenuItemClickListener mMenuItemClickListener,
                                        BaseSwipeBackAdapter mAdapter, boolean isNeedLine) {
        // The swipe menus come from a BaseSwipeMenuCreator built on mContext, and clicks on them
        // go to mMenuItemClickListener.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mMenuRecyclerView.setLayoutManager(mLinearLayoutManager); // 布局管理器。
        mMenuRecyclerView.setItemAnimator(new DefaultItemAnimator()); // 设置Item默认动画
        mMenuRecyclerView.setHasFixedSize(true); // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mMenuRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        mMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener); // 菜单点击监听。
        if (isNeedLine) {
            mMenuRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        if (mAdapter != null) {
            mMenuRecyclerView.setAdapter(mAdapter);
        }
    }


    /**
     * 取消订阅
     */
    protected void unSubscription(Subscription mSubscription) {
        // Null or already-cancelled subscriptions are skipped, so repeated calls do nothing. This
        // is separate from the composite cleared in onDestroy.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * 返回到主界面
     */
    public void readyGoMainActivity(Context mContext, Class mainClass) {
        Intent intent = new Intent(mContext, mainClass);
        // With CLEAR_TOP, when mainClass already runs in the task, the activities above it are
        // finished and it comes to the front. The mContext parameter shadows the inherited field.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * 输入框限定为电话号码类型输入
     */
    protected void setNumberOnlyForET(List<EditText> mEdittextList) {
        if (mEdittextList.size() > 0) {
            for (int i = 0; i < mEdittextList.size(); i++) {
                // TYPE_CLASS_PHONE gives every field in the list a phone-number keypad; an empty
                // list changes nothing.
                mEdittextList.get(i).setInputType(InputType.TYPE_CLASS_PHONE);
            }
        }
    }

    /**
     * 在容器中居中添加错误占位图，先移除已有的
     */
    protected void addErrorView(ViewGroup mViewGroup, int resId) {
        if (mViewGroup != null) {
            // Removing first keeps at most one placeholder. removeErrorView drops the last child
            // when it is an ImageView, and addView appends the new image in that last slot.
            removeErrorView(mViewGroup);
            ImageView mImageView = new ImageView(mContext);
            // The centring gravity applies when mViewGroup is a FrameLayout, whose params these
            // are.
            FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mLayoutParams.gravity = Gravity.CENTER;
            mImageView.setLayoutParams(mLayoutParams);
            mImageView.setImageResource(resId);
            mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mViewGroup.addView(mImageView);
        }
    }

    /**
     * 移除空页面
     */
    protected void removeErrorView(ViewGroup mViewGroup) {
        if (mViewGroup != null) {
            // On an empty group the index is -1 and getChildAt returns null, which the check below
            // handles. Any trailing ImageView is removed, even one that addErrorView did not add.
            View mLastView = mViewGroup.getChildAt(mViewGroup.getChildCount() - 1);
            if (mLastView != null && mLastView instanceof ImageView) {
                mViewGroup.removeView(mLastView);
            }
        }
    }

    /**
     * 发送通知
     */
    protected void postEventTo(int code, Object object) {
        // A null object selects the code-only EventCenter constructor; both forms go to the
        // default EventBus.
        if (object != null) {
            EventBus.getDefault().post(new EventCenter(code, object));
        } else {
            EventBus.getDefault().post(new EventCenter(code));
        }
    }

}
