/*
 * Puts three paged fragments in a ViewPager and links a TabLayout to it, so swiping or tapping a
 * tab switches the page. mTitles drives both the page count and the tab captions, and getItem maps
 * each position to its fragment.
 */
package com.example.administrator.huaxinsiproject.ui.activity.home_activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.base.BaseActivity;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.JingdongMoreViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.MoGuJieMoreViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.TaoBaoMoreViewPagerFragment;

/**
 * The home tabs' hot sellers with paging: pintai 0, 1 and 2 under the home tabs' captions.
 */
public class LoadMoreActivity extends BaseActivity {

    /**
     * Its length is the page count, so adding a caption adds a page, which getItem fills with the
     * default fragment unless a case is added.
     */
    private String[] mTitles = {"淘宝甄选", "天猫甄选", "花芯思甄选"};

    @Override
    protected void initViewsAndEvents() {
        initTitle(true, true, false, false, false, R.drawable.left, "加载更多", -1, null, null);
        registBack();
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_loadmore);
        // A FragmentPagerAdapter keeps the fragments it creates in the fragment manager, so
        // getItem runs only when a page has none yet, and each page keeps its state while the
        // activity lives.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TaoBaoMoreViewPagerFragment();
                    case 1:
                        return new JingdongMoreViewPagerFragment();
                    // Covers position 2 and any later one.
                    default:
                        return new MoGuJieMoreViewPagerFragment();
                }
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_loadmore)).setupWithViewPager(viewPager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_load_more;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
