/*
 * Shows a list of brand shops fetched from the presenter under the key "pinpaigou" and opens a
 * tapped shop's link in WebViewActivity. Setup builds the RecyclerView over the shared list field,
 * shows the loader and asks for data. The presenter answers through getBrandShoppingSuccess or
 * getBrandShoppingFail, and both hide the loader. A successful answer replaces the list contents
 * and rebuilds the adapter so the new rows appear.
 */
package com.example.administrator.huaxinsiproject.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.base.ViewHolder;
import com.events.OnItemClickListeners;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.BrandAdapter;
import com.example.administrator.huaxinsiproject.mvp.bean.BrandBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.BrandShoppingPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.BrandShoppingView;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

public class BrandFragment extends BaseMvpFragment<BrandShoppingPresenter> implements BrandShoppingView {
    private RecyclerView mRecyclerView;
    /**
     * Backing list handed to each BrandAdapter; it is cleared and refilled on every successful
     * answer.
     */
    List<BrandBean.ShopBean> list = new ArrayList<>();

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(false, true, false, false, false, -1, "品牌购", -1, null, null);
        initViews();

        showL();
        // The loader shown just above stays up until one of the two callbacks hides it.
        mPresenter.getBrandShopping(mContext, "pinpaigou");
    }

    private void initViews() {
        mRecyclerView = getActivity().findViewById(R.id.rv_brand);
        // Each call creates a fresh adapter over the same list and replaces the RecyclerView's
        // adapter and layout manager. A tap passes the shop's link to WebViewActivity under the
        // extra "url".
        BrandAdapter adapter = new BrandAdapter(getActivity(), list, new OnItemClickListeners<BrandBean.ShopBean>() {
            @Override
            public void onItemClick(ViewHolder holder, BrandBean.ShopBean data, int position) {
                Intent intent = new Intent(mContext,WebViewActivity.class);
                intent.putExtra("url",data.getShoplink());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    protected BrandShoppingPresenter registrPresenter() {
        return new BrandShoppingPresenter(mContext);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_brand_view;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void getBrandShoppingSuccess(BrandBean brandBean) {
        hideL();
        // The list is emptied before the null and size checks, so a null or empty answer leaves it
        // empty and the adapter is not rebuilt.
        list.clear();
        ViseLog.d("品牌购:" + brandBean);
        if (brandBean != null && brandBean.getShop() != null && brandBean.getShop().size() > 0) {
            List<BrandBean.ShopBean> shop = brandBean.getShop();
            list.addAll(shop);
            initViews();
        }
    }

    @Override
    public void getBrandShoppingFail(String message) {
        hideL();
        Log.e("品牌购获取失败",message);
    }
}
