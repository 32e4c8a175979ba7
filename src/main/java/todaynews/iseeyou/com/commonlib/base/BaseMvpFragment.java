/*
 * Fragment counterpart of the MVP base activity. It owns an optional presenter and a set of Rx
 * subscriptions built on first use. initViewsAndEvents attaches the registrPresenter result when
 * it is not null. onDestroy cancels the subscriptions, detaches the presenter and clears it. It
 * adds helpers for list views, titles, window dimming, a typed findViewById, container navigation
 * to ContainerActivity and event posting. mContext, readyGo, initTitle and registerBack come from
 * BaseFragment, while setWindowBack is defined here on the host activity's window.
 */
package todaynews.iseeyou.com.commonlib.base;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.base.BaseFragment;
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

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    /**
     * Set only by setmPresenter and reset to null in onDestroy; null when registrPresenter returns
     * null.
     */
    protected P mPresenter;
    /**
     * Null until the first addSubscribe; after unSubscribe, later additions are cancelled at once.
     */
    protected CompositeSubscription mCompositeSubscription;


    /**
     * 取消订阅
     */
    protected void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * 添加订阅
     */
    protected void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    /**
     * 开始attach view
     */
    protected void setmPresenter(P presenter) {
        // Null is rejected with an exception; attachView receives this fragment as the view.
        if (presenter == null) {
            throw new IllegalArgumentException("presenter must not be null");
        }
        this.mPresenter = presenter;
        this.mPresenter.attachView(this);
    }

    /**
     * 子类必须实现，返回null时不绑定presenter
     */
    protected abstract P registrPresenter();


    @Override
    protected void initViewsAndEvents() {
        // registrPresenter is called twice, so a subclass that builds a new presenter on each call
        // attaches only the second instance.
        if (registrPresenter() != null) {
            setmPresenter(registrPresenter());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are cancelled before the presenter is detached and the reference dropped.
        unSubscribe();
        //必须调用该方法
        if (mPresenter != null) {
            mPresenter.detchView();
        }
        mPresenter = null;
    }

    /**
     * 启动容器activity
     */
    protected void readyGoContainer(int typrKey) {
        Bundle bundle = new Bundle();
        // This always targets ContainerActivity, passing typrKey under the fixed key
        // "Container_Key".
        bundle.putInt("Container_Key", typrKey);
        readyGo(ContainerActivity.class, bundle);
    }

    /**
     * 启动容器activity
     */
    protected void readyGoContainerWithBundle(int typrKey, Bundle bundle) {
        // Writes the key into the caller's bundle object; a null bundle throws
        // NullPointerException.
        bundle.putInt("Container_Key", typrKey);
        readyGo(ContainerActivity.class, bundle);
    }


    /**
     * 初始化 ，名字+返回
     */
    protected void initTitleLeftIVAndMidTv(int titleMid) {
        // Fragment.getString needs the fragment attached to an activity; titleMid is a string
        // resource id.
        initTitle(true, true, false, false, false, R.drawable.back, getString(titleMid), -1, "", "");
        registerBack();

    }

    /**
     * 初始化，名字+返回+编辑
     */
    protected void initTitleLeftIVAndMidTvAndRightTv(int titleMid, int rightTV) {
        // Same as initTitleLeftIVAndMidTv except for the fifth flag, set true, and the right-hand
        // text passed last.
        initTitle(true, true, false, false, true, R.drawable.back, getString(titleMid), -1, "", getString(rightTV));
        registerBack();

    }

    /**
     * 字符串数组转list
     */
    protected List<String> getStringListById(int arrayId) {
        return ResourceUtil.stringArrayToList(mContext, arrayId);
    }

    /**
     * 初始化控件
     */
    protected <T extends View> T $(View v, int id) {
        // The cast is unchecked: T is inferred from the caller's target type, so a wrong type
        // fails with ClassCastException at the call site; an unknown id yields null.
        return (T) v.findViewById(id);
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
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        xRecyclerview.setLayoutManager(mLinearLayoutManager);
        xRecyclerview.setRefreshProgressStyle(2);
        xRecyclerview.setLoadingMoreProgressStyle(2);
        // This overload sets R.drawable.ic_error as the arrow image, while the adapter overload
        // below uses iconfont_downgrey.
        xRecyclerview.setArrowImageView(R.drawable.ic_error);
        if (isNeedUnderLine) {
            // Dividers accumulate: each call adds another decoration.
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
        // A null adapter keeps whatever adapter the view already has.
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
        // Sets the adapter even when it is null, which clears it.
        recyclverView.setAdapter(mAdapter);


    }

    /**
     * 恢复窗口透明度
     */
    protected void openLight() {
        setWindowBack(1.0f);
    }

    /**
     * 窗口变暗
     */
    protected void closeLight() {
        setWindowBack(0.5f);
    }

    /**
     * 设置窗口透明度
     */
    protected void setWindowBack(float alpha) {
        // The attributes are read, changed and written back, because the alpha change only takes
        // effect through setAttributes. getActivity() is null once the fragment is detached, which
        // throws here.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * 结束所在的activity
     */
    protected void finishFragment() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    /**
     * 初始化ListView
     */
    public void setListView(ListView mListView, List mList, MYBaseAdapter mBaseAdapter) {
        // A null list keeps the adapter's current data. With a non-null list, mBaseAdapter must
        // not be null.
        if (mList != null) {
            mBaseAdapter.setData(mList);
        }
        mListView.setAdapter(mBaseAdapter);
    }

    /**
     * 初始化SwipeMenuRecyclerView
     */
    protected void setSwipeRecyclerView(SwipeMenuRecyclerView mMenuRecyclerView,
                                        OnSwipeMenuItemClickListener mMenuItemClickListener,
                                        BaseSwipeBackAdapter mAdapter, boolean isNeedLine) {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        // 布局管理器。
        mMenuRecyclerView.setLayoutManager(mLinearLayoutManager);
        // 设置Item默认动画
        mMenuRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        mMenuRecyclerView.setHasFixedSize(true);
        // Each item's swipe menu is built by a BaseSwipeMenuCreator on mContext.
        mMenuRecyclerView.setSwipeMenuCreator(new BaseSwipeMenuCreator(mContext));
        // 菜单点击监听。
        mMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        if (isNeedLine) {
            mMenuRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        }
        // A null adapter leaves the existing one in place.
        if (mAdapter != null) {
            mMenuRecyclerView.setAdapter(mAdapter);
        }
    }

    /**
     * 取消订阅
     */
    protected void unSubscription(Subscription mSubscription) {
        // Null or already-cancelled subscriptions are skipped, so the call can repeat without
        // effect.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }



    /**
     * 发送通知
     */
    protected void postEventTo(int code, Object object) {
        // A null object picks the code-only EventCenter; both forms go to the default EventBus.
        if (object != null) {
            EventBus.getDefault().post(new EventCenter(code, object));
        } else {
            EventBus.getDefault().post(new EventCenter(code));
        }
    }
}
