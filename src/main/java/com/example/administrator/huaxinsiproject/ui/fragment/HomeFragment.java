/*
 * Builds the home tab: a banner that advances every two seconds, a three-page tab pager of
 * selection fragments, entry icons for six shopping sites, and five activity modules whose links
 * come from the presenter. Setup reads SharedPreferences, binds views, wires every clickable view
 * to this fragment's onClick, starts the banner handler, asks for banner data, and then starts the
 * five module requests one after another. Banner data arrives through getBannerPictureSuccess,
 * which builds the indicator radio buttons and the banner adapter. Module links land in mFiveList
 * and are read back when a module is tapped.
 */
package com.example.administrator.huaxinsiproject.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.adapter.MyBannerAdapter;
import com.example.administrator.huaxinsiproject.custom.ChildViewPager;
import com.example.administrator.huaxinsiproject.custom.CustomViewPager;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.example.administrator.huaxinsiproject.mvp.presenter.HomeFragmentPresenter;
import com.example.administrator.huaxinsiproject.mvp.view.HomeFragmentView;
import com.example.administrator.huaxinsiproject.ui.activity.WebViewActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.LoadMoreActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.MineMessageActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.ScannerActivity;
import com.example.administrator.huaxinsiproject.ui.activity.home_activity.SearchActivity;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.HuaXinSiViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.TaoBaoViewPagerFragment;
import com.example.administrator.huaxinsiproject.ui.fragment.vp_fragment.TianMaoViewPagerFragment;
import com.example.administrator.huaxinsiproject.utils.RadioButtonUtils;
import com.example.administrator.huaxinsiproject.utils.SharePreferenceUtil;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.utils.PermissionUtils;
import com.vise.log.ViseLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import todaynews.iseeyou.com.commonlib.base.BaseMvpFragment;

/**
 * Acts as its own click listener and as the presenter's view, receiving banner, module and
 * hot-sell callbacks.
 */
public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter> implements View.OnClickListener, HomeFragmentView {
    private TabLayout mHomeTableLayout;
    private CustomViewPager mHomeVp;

    private ChildViewPager mBanner_vp;
    private RadioButton[] mRadioButtons;
    private ImageView mIv_mineMessage, mIv_scanner, mIv_intent_taobao, mIv_intent_tianmao, mIv_intent_jingdong, mIv_intent_weipinhui, mIv_intent_mogujie, mIv_intent_meilishuo;
    private ImageView mLl_nine, mLl_tejia, mLl_juhuasuan, mLl_jinri, mLl_haoquan;
    private LinearLayout mLl_search;

    private TextView tv_loadMore;

    private RadioGroup mRg;
    /**
     * Banner items as handed back by MyBannerAdapter's callback. The handler uses its size to wrap
     * the auto-scroll position and stays idle while it is null or empty.
     */
    private List<ActivitiesBean.DataBean> mList;

    /**
     * Page titles for the tab pager; their count also fixes the pager at three pages, matching the
     * three cases in getItem.
     */
    private String[] mTitles = {"淘宝甄选", "天猫甄选", "花芯思甄选"};

    /**
     * One slot per module, in the order of the five activity requests; a slot stays null until
     * its link has come.
     */
    private List<String> mFiveList = new ArrayList<>(Arrays.asList(new String[5]));
    /**
     * How many module requests have been asked so far, from 0 to 5. Only one request is in flight
     * at a time, so mFiveAsked - 1 is the index of the one now answering.
     */
    private int mFiveAsked;
    /**
     * Ever-growing auto-scroll counter; the handler takes it modulo the banner size to pick the
     * page.
     */
    private int curPosition = 0;

    //轮播图开关
    private boolean isBannerRunning = true;

    /**
     * Each flag limits its platform's auth write to SharedPreferences to the first tap of that
     * icon in this fragment instance; a new instance starts with all six true again.
     */
    private boolean isTB_first = true;
    private boolean isTM_first = true;
    private boolean isJD_first = true;
    private boolean isWPH_first = true;
    private boolean isMGJ_first = true;
    private boolean isMLS_first = true;

    /**
     * Shared preferences and their editor, taken once in setup and used by the platform clicks.
     */
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEd;

    @Override
    protected HomeFragmentPresenter registrPresenter() {
        return new HomeFragmentPresenter(mContext);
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
        return R.layout.fragment_home_view;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initSharePrefences();
        initViews();
        // After wiring, the banner tick is started before its data is asked for; until mList is
        // set, the handler only reschedules itself every 2000 ms.
        initEvents();


        //轮播图数据
        mHandler.sendEmptyMessageDelayed(0, 2000);
        // The answer builds the indicators and adapter in getBannerPictureSuccess; a failed answer
        // leaves the banner empty while the ticks keep running.
        mPresenter.getBannerPicture(getActivity(), "huodong");

        //切换模块
        initChooseVp();

        //五个模块
        initFiveModels();

    }

    private void initSharePrefences() {
        mSp = SharePreferenceUtil.GetSp(mContext);
        mEd = SharePreferenceUtil.GetEd(mContext);
    }


    private void initFiveModels() {
        // The loader is shown once for all five requests, but the first answer hides it, so it is
        // gone while the other four are still in flight.
        showL();

        // Five requests, each asked when the one before has answered; each success puts its link
        // in mFiveList at its module's index, and each callback hides the loader.
        nextFiveModel();
    }

    private void nextFiveModel() {
        // Module keys in slot order: indexes 0 through 4 belong to the nine, tejia, juhuasuan,
        // jinri and haoquan views read in onClick.
        String[] models = {"9k9", "teijia", "juhuasuan", "jinri", "haojuan"};
        // The post-increment both picks this request's key and records it. Once all five are
        // asked, a further call does nothing, which ends the chain. Example: the first call asks
        // "9k9" and leaves mFiveAsked at 1.
        if (mFiveAsked < models.length) {
            mPresenter.getFiveActivities(mContext, "mokuailainjie", models[mFiveAsked++]);
        }
    }

    private void initChooseVp() {
        // getItem builds a new page fragment for positions 0 to 2, the only positions getCount
        // allows.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                switch (position) {
                    case 0:
                        fragment = new TaoBaoViewPagerFragment();
                        break;
                    case 1:
                        fragment = new TianMaoViewPagerFragment();
                        break;
                    case 2:
                        fragment = new HuaXinSiViewPagerFragment();
                        break;
                }


                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        mHomeVp.setAdapter(adapter);
        // Binding the tab layout after the adapter is set lets it take its tab labels from
        // getPageTitle.
        mHomeTableLayout.setupWithViewPager(mHomeVp);
    }

    private void initBanner(List<ActivitiesBean.DataBean> data) {

        // One indicator radio button is added per banner item. The callback keeps the array so
        // onPageSelected can check the button matching the shown page.
        RadioButtonUtils.addRadioButton(getContext(), data.size(), mRg, new RadioButtonUtils.onRadioButtonListener() {
            @Override
            public void getRadioButtonSize(RadioButton[] radioButtons) {
                mRadioButtons = radioButtons;
            }
        });

        // The adapter hands its image list back through the callback, and that list is what the
        // handler cycles through.
        MyBannerAdapter adapter = new MyBannerAdapter(getContext(), data, new MyBannerAdapter.onImagesListListener() {
            @Override
            public void getImageList(List<ActivitiesBean.DataBean> list) {
                mList = list;
            }
        });


        mBanner_vp.setAdapter(adapter);
        mBanner_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes the indicator array by page position, relying on there being one button
                // per banner item.
                mRadioButtons[position].setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    private void initViews() {
        // All views are looked up through the host activity rather than the fragment's own view.
        mHomeTableLayout = getActivity().findViewById(R.id.home_table_layout);
        mHomeVp = getActivity().findViewById(R.id.home_vp);
        tv_loadMore = getActivity().findViewById(R.id.tv_loadmore);

        mBanner_vp = getActivity().findViewById(R.id.childviewpager);

        mRg = getActivity().findViewById(R.id.rg);
        mIv_mineMessage = getActivity().findViewById(R.id.iv_minemessage);

        mIv_scanner = getActivity().findViewById(R.id.iv_scanner);
        mLl_search = getActivity().findViewById(R.id.ll_search);

        mIv_intent_taobao = getActivity().findViewById(R.id.iv_home_intent_taobao);
        mIv_intent_tianmao = getActivity().findViewById(R.id.iv_home_intent_tianmao);
        mIv_intent_jingdong = getActivity().findViewById(R.id.iv_home_intent_jingdong);
        mIv_intent_weipinhui = getActivity().findViewById(R.id.iv_home_intent_weipinhui);
        mIv_intent_mogujie = getActivity().findViewById(R.id.iv_home_intent_mogujie);
        mIv_intent_meilishuo = getActivity().findViewById(R.id.iv_home_intent_meilishuo);

        mLl_nine = getActivity().findViewById(R.id.ll_nine);
        mLl_tejia = getActivity().findViewById(R.id.ll_tejia);
        mLl_juhuasuan = getActivity().findViewById(R.id.ll_juhuasuan);
        mLl_jinri = getActivity().findViewById(R.id.ll_jinri);
        mLl_haoquan = getActivity().findViewById(R.id.ll_haoquan);
    }

    /**
     * Every clickable view shares this fragment as its listener, so onClick dispatches on the view
     * id.
     */
    private void initEvents() {
        //监听我的消息
        mIv_mineMessage.setOnClickListener(this);
        //监听扫一扫
        mIv_scanner.setOnClickListener(this);
        //监听搜索页
        mLl_search.setOnClickListener(this);

        //监听各个平台跳转
        mIv_intent_taobao.setOnClickListener(this);
        mIv_intent_tianmao.setOnClickListener(this);
        mIv_intent_jingdong.setOnClickListener(this);
        mIv_intent_weipinhui.setOnClickListener(this);
        mIv_intent_mogujie.setOnClickListener(this);
        mIv_intent_meilishuo.setOnClickListener(this);

        //模块联接
        mLl_nine.setOnClickListener(this);
        mLl_tejia.setOnClickListener(this);
        mLl_juhuasuan.setOnClickListener(this);
        mLl_jinri.setOnClickListener(this);
        mLl_haoquan.setOnClickListener(this);

        //加载更多
        tv_loadMore.setOnClickListener(this);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scanner:
                //进入扫描页面
                doJudgeIfHasPermission();
                break;
            case R.id.ll_search:
                readyGo(SearchActivity.class);
                break;
            case R.id.iv_minemessage:
                readyGo(MineMessageActivity.class);
                break;
            case R.id.iv_home_intent_taobao:
                // Opens the site in the web view. On the first tap only, it then sets the site's
                // auth flag and commits it synchronously; later taps skip the write.
                intentToWebView("https://www.taobao.com/", "淘宝商城");

                if (isTB_first) {
                    mEd.putBoolean("isTaoBaoAuth", true);
                    mEd.commit();

                    isTB_first = false;
                }

                break;
            case R.id.iv_home_intent_tianmao:
                intentToWebView("https://www.tmall.com/", "天猫商城");

                if (isTM_first) {
                    mEd.putBoolean("isTianMaoAuth", true);
                    mEd.commit();

                    isTM_first = false;
                }
                break;
            case R.id.iv_home_intent_jingdong:
                intentToWebView("https://www.jd.com/", "京东商城");

                if (isJD_first) {
                    mEd.putBoolean("isJingDongAuth", true);
                    mEd.commit();

                    isJD_first = false;
                }

                break;
            case R.id.iv_home_intent_weipinhui:
                intentToWebView("https://www.vip.com/", "唯品会商城");

                if (isWPH_first) {
                    mEd.putBoolean("isWeiPinHuiAuth", true);
                    mEd.commit();

                    isWPH_first = false;
                }

                break;
            case R.id.iv_home_intent_mogujie:
                intentToWebView("https://www.mogujie.com/", "蘑菇街商城");


                if (isMGJ_first) {
                    mEd.putBoolean("isMoGuJieAuth", true);
                    mEd.commit();

                    isMGJ_first = false;
                }

                break;
            case R.id.iv_home_intent_meilishuo:
                intentToWebView("http://www.meilishuo.com/", "美丽说商城");


                if (isMLS_first) {
                    mEd.putBoolean("isMeiLiShuoAuth", true);
                    mEd.commit();

                    isMLS_first = false;
                }

                break;
            case R.id.tv_loadmore:
                readyGo(LoadMoreActivity.class);
                break;
            // Module links are read at tap time by slot: 0 nine, 1 tejia, 2 juhuasuan, 3 jinri, 4
            // haoquan. A slot whose request has not yet answered, failed or brought no link is
            // still null and is passed on as the url.
            case R.id.ll_juhuasuan:
                //跳转超级划算
                String juhuasuan = mFiveList.get(2);
                intentToWebView(juhuasuan, "超级划算");
                break;
            case R.id.ll_haoquan:
                //好券直播
                String haoquan = mFiveList.get(4);
                intentToWebView(haoquan, "好券直播");
                break;
            case R.id.ll_nine:
                //9块9包邮
                String nine = mFiveList.get(0);
                intentToWebView(nine, "9块9包邮");
                break;
            case R.id.ll_jinri:
                //今日推荐
                String jinri = mFiveList.get(3);
                intentToWebView(jinri, "今日推荐");
                break;
            case R.id.ll_tejia:
                //特价好货
                String tejia = mFiveList.get(1);
                intentToWebView(tejia, "特价好货");
                break;
        }
    }


    /**
     * 申请拍照权限
     */
    private void doJudgeIfHasPermission() {
        // With CAMERA already granted, the scanner opens at once; otherwise it opens only from
        // onRequestPermissionsResult once the user agrees.
        boolean isGranted = PermissionUtils.getInstance().isGranted(getActivity(), Manifest.permission.CAMERA);
        if (isGranted) {//拥有照相权限
            //跳转扫码页面
            readyGo(ScannerActivity.class);
        } else {
            String[] permissions = {Manifest.permission.CAMERA};
            // Request code 1 must match the check in onRequestPermissionsResult. Asked through this
            // fragment, so the answer comes back to it.
            requestPermissions(permissions, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //相机拍照
        if (requestCode == 1) {
            // Only CAMERA is asked with code 1, so at most one result is checked; an empty result
            // array opens nothing.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {//用户同意使用时跳转到扫码页面,此时已经拥有权限
                    readyGo(ScannerActivity.class);
                }
            }
        }
    }


    /**
     * Starts WebViewActivity with the page title and url as the extras "title" and "url"; the url
     * is passed as given, including null.
     */
    public void intentToWebView(String url, String title) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        //停止轮播图
        isBannerRunning = false;
        if (mHandler != null) {
            mHandler = null;
        }

    }

    /**
     * Drives the banner: each message moves to curPosition modulo the banner size, then posts the
     * next message 2000 ms later while isBannerRunning holds. Example: with three items,
     * successive ticks show pages 0, 1, 2, 0 and so on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mList != null && mList.size() > 0) {
                mBanner_vp.setCurrentItem(curPosition++ % mList.size());
            }

            if (isBannerRunning) {
                mHandler.sendEmptyMessageDelayed(0, 2000);
            }
        }
    };


    @Override
    public void getBannerPictureSuccess(ActivitiesBean activitiesBean) {
        // Only a response whose code is "200" and whose data list is non-empty builds the banner;
        // anything else leaves it unbuilt.
        if (activitiesBean != null && activitiesBean.getCode().equals("200")) {
            if (activitiesBean.getData() != null && activitiesBean.getData().size() > 0) {
                List<ActivitiesBean.DataBean> data = activitiesBean.getData();

                ViseLog.d("Banner数据：", data.toString());
                initBanner(data);
            }
        }
    }

    /**
     * A failed banner request is ignored; the handler keeps ticking with nothing to show.
     */
    @Override
    public void getBannerPictureFail(String message) {

    }

    @Override
    public void getFiveActivitiesSuccess(FiveActivityBean fiveActivityBean) {

        // The link must be stored before nextFiveModel runs, because that call increments
        // mFiveAsked and would shift the slot index by one.
        hideL();
        // Any non-200 response or null link leaves its module's slot empty; the others keep their
        // indexes.
        if (fiveActivityBean != null && fiveActivityBean.getCode().equals("200")) {
            if (fiveActivityBean.getLink() != null) {
                // Example: after the second request ("teijia"), mFiveAsked is 2, so its link goes
                // into slot 1, the one ll_tejia reads.
                mFiveList.set(mFiveAsked - 1, fiveActivityBean.getLink());
            }
        }
        nextFiveModel();
    }

    @Override
    public void getFiveActivitiesFail(String message) {
        // A failure still calls nextFiveModel, so one failed module does not stop the later ones
        // from being asked.
        hideL();
        nextFiveModel();
    }


    /**
     * Hot-sell answers are accepted but not used in this fragment.
     */
    @Override
    public void getHotSellSuccess(HotSellBean hotSellBean) {

    }

    @Override
    public void getHotSellFail(String message) {

    }
}
