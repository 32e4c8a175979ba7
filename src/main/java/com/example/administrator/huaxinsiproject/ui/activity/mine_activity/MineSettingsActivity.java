/*
 * Builds the settings screen: rows for about-us, feedback, authorization, cache clearing, WeChat
 * binding and logout all go to one click handler. Binding WeChat starts a ShareSDK user lookup.
 * Its result map then triggers three separate server calls: one changes the nickname, one uploads
 * the avatar and then stores its URL, and one binds the openid. The nickname and avatar fields are
 * filled while the map is walked and are read later by the bind callback to update the cached
 * user. Cache clearing runs on a worker thread and reports back through a main-thread Handler,
 * which refreshes the shown size and broadcasts the change.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.custom.CustomDialogForJRSJ;
import com.example.administrator.huaxinsiproject.entity.UpdateImage;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.BindWeChat;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.utils.ClearnHuancun;
import com.example.administrator.huaxinsiproject.utils.DialogUtils;
import com.example.administrator.huaxinsiproject.utils.SaveHeadUtils;
import com.github.cytetec.library.base.BaseAppCompatActivity;
import com.github.cytetec.library.eventbus.EventCenter;
import com.github.cytetec.library.netstatus.NetUtils;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.commonlib.base.BasePresenter;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

public class MineSettingsActivity extends BaseMvpActivity implements View.OnClickListener{

    private LinearLayout mLl_aboutUs;//关于我们
    private LinearLayout mLl_usersFeedBack;//用户反馈
    private LinearLayout mLl_clear;//清除缓存
    private TextView mTv_cacheSize;//缓存大小
    private LinearLayout mLl_author;
    private Button mBt_exit;
    private String sdPath;
    private File outCachePath;
    private File outFilePath;
    /**
     * Holds the cache-clear dialog. Each showCustomDialog call replaces it, and the Handler also
     * dismisses it once clearing reports success.
     */
    private CustomDialogForJRSJ mCustomDialog;
    private TextView mTv_mine_phone;
    private LinearLayout ll_bangdingweChat;//绑定微信
    /**
     * Set from the WeChat user-info map in onComplete. bindWeChat's success callback reads them
     * later, so either stays null if the map had no such key.
     */
    private String mNickname;
    private String mHeadImg;
    private TextView mWechat_nickname;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true,true,false,false,false, R.drawable.left,"设置",-1,null,null);
        registBack();
        // initViews must run before initEvents and before the phone and cache-size lines below,
        // because all of these use the fields it assigns.
        initViews();
        initEvents();

        String phone = UserController.getCurrentUserInfo().getPhone();
        // The phone text is set only when it is non-null; otherwise the layout's own text stays.
        if (phone != null) {
            mTv_mine_phone.setText(phone);
        }
        // Any exception while measuring the cache leaves the size label at its layout default.
        try {
            mTv_cacheSize.setText(ClearnHuancun.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initEvents() {
        mLl_aboutUs.setOnClickListener(this);
        mLl_usersFeedBack.setOnClickListener(this);
        mLl_author.setOnClickListener(this);
        mBt_exit.setOnClickListener(this);
        mLl_clear.setOnClickListener(this);
        ll_bangdingweChat.setOnClickListener(this);
    }

    private void initViews() {
        mLl_aboutUs = (LinearLayout) findViewById(R.id.ll_aboutus);
        mLl_usersFeedBack = (LinearLayout) findViewById(R.id.ll_users_feedback);
        mLl_clear = (LinearLayout) findViewById(R.id.ll_clear);
        mTv_cacheSize = (TextView) findViewById(R.id.tv_cachesize);
        mLl_author = (LinearLayout) findViewById(R.id.ll_author);
        mBt_exit = (Button) findViewById(R.id.bt_exit);
        mTv_mine_phone = (TextView) findViewById(R.id.tv_mine_phone);
        ll_bangdingweChat = (LinearLayout) findViewById(R.id.ll_bangdingwechat);
        mWechat_nickname = (TextView) findViewById(R.id.tv_wechat_nickname);
    }
    @Override
    protected BasePresenter registePresenter() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mine_settings;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. Each case matches one of the rows given this listener in
        // initEvents.
        switch (v.getId()){
            case R.id.ll_aboutus://关于我们
                readyGo(AboutUsActivity.class);
                break;
            case R.id.ll_users_feedback://用户反馈

                readyGo(UsersFeedBackActivity.class);
                break;
            case R.id.ll_clear://清除缓存
                showCustomDialog();
                break;
            case R.id.ll_bangdingwechat:
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // Drops the account the platform already holds before the lookup below is started.
                wechat.removeAccount(true);

                /* 要监听第三方登录授权结果，需要设置PlatformActionListener接口 */
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Every entry of the user-info map is visited. Each of the three keys
                        // starts its own request as soon as it is met, so the relative order of
                        // the nickname, avatar and bind calls follows the map's iteration order.
                        Iterator<Map.Entry<String, Object>> iterator = hashMap.entrySet().iterator();
                        while (iterator.hasNext()){
                            Map.Entry<String, Object> entry = iterator.next();
                            if (entry.getKey().equals("nickname")){
                                mNickname = (String) entry.getValue();
                                changNickName(mNickname);
                            }
                            if (entry.getKey().equals("headimgurl")){
                                mHeadImg = (String) entry.getValue();
                                changeHeadImge(mHeadImg);
                            }
                            if (entry.getKey().equals("openid")){
                                String value = (String) entry.getValue();
                                // bindWeChat reads mNickname and mHeadImg only when its response
                                // arrives. Values assigned later in this same loop are therefore
                                // still picked up.
                                bindWeChat(value);
                            }
                        }

                        ViseLog.i("绑定微信账号\n" + mNickname + "\n" + mHeadImg);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        Log.e("绑定微信号失败:",throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                    }
                });

                /** authorize与showUser单独调用一个即可 */
                wechat.SSOSetting(false);
                // showUser(null) fetches the authorized user's profile and delivers the map to
                // onComplete above.
                wechat.showUser(null);
                break;
            case R.id.ll_author://开通平台
                readyGo(AuthorizationActivity.class);
                break;
            case R.id.bt_exit:
                showExitDialog();
                break;
            default:break;
        }
    }

    /**
     * Sends the openid with the current user id under the action bangdingweixinhao. On code 200 it
     * copies the WeChat nickname and avatar URL into the stored LoginBean, saves it, and posts
     * WECHAT_LOGIN for other screens. Any other code shows the server's message as a tip.
     */
    private void bindWeChat(String value) {
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(this, Apis.class)
                .bindWeChat("bangdingweixinhao",UserController.getCurrentUserInfo().getUserid(),value),
                new RxSubscriber<BindWeChat>(mContext) {
            @Override
            protected void _onNext(BindWeChat bindWeChat) {
                if (bindWeChat.getCode() == 200){
                    tip("绑定成功");
                    //缓存微信昵称和头像
                    LoginBean currentUserInfo = UserController.getCurrentUserInfo();
                    // These are the raw WeChat values. correctPhoto also saves a photo value after
                    // its own request, so the stored photo is whichever of the two saves runs
                    // last.
                    currentUserInfo.setUsername(mNickname);
                    currentUserInfo.setPhoto(mHeadImg);
                    UserController.saveLoginInfo(currentUserInfo);
                    //发送绑定成功事件
                    postEventTo(Contansts.WECHAT_LOGIN,null);
                }else{
                    tip(bindWeChat.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                tip("绑定失败");
            }
        });
    }

    private void changeHeadImge(String mHeadImg) {
        // The remote avatar URL, the external storage root and the name crop_file.jpg go to
        // SaveHeadUtils. The path it returns is opened as the local file to upload.
        String imageUrl = SaveHeadUtils.getImageUrl(mHeadImg, Environment.getExternalStorageDirectory().getPath(), "crop_file.jpg");
        File file = new File(imageUrl);
        Log.e("上传头像",file.getPath()+"\n"+file.getName());

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));

        //调用获得上传的MultipartBody
        MultipartBody multipartBody = builder.build();
        //调用请求
        getRequest(multipartBody);
    }

    //上传头像
    private void getRequest(MultipartBody multipartBody) {
        //准备retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitHelper.url("http://203.0.113.10:80/huaxinsi/servlet/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // The upload uses a separately built Retrofit instance with a Gson converter, so its
        // result is handled by enqueue callbacks rather than through RxManager.
        Apis request = retrofit.create(Apis.class);
        Call<UpdateImage> call = request.upLoadHead(multipartBody);
        call.enqueue(new retrofit2.Callback<UpdateImage>() {
            @Override
            public void onResponse(Call<UpdateImage> call, Response<UpdateImage> response) {
                    // A null body ends the callback silently; Retrofit gives one for a non-2xx
                    // response or for a body it could not convert. Only code 200 with non-null
                    // data goes on to correctPhoto.
                    if (response.body() == null){
                        return;
                    }
                    Log.e("上传头像成功",response.body().toString());
                    if (response.body().getCode() == 200){
                        if (response.body().getData() != null){
                            correctPhoto(response.body().getData());
                        }
                    }
            }
            @Override
            public void onFailure(Call<UpdateImage> call, Throwable t) {
                Log.e("上传头像失败",t.toString());
            }
        });
    }

    /**
     * Data that does not start with http: is treated as a server-relative path and prefixed with
     * the base from RetrofitHelper.url. For example, upload/a.jpg becomes that base followed by
     * upload/a.jpg. The prefixed URL is sent under the action xiugaitouxiang.
     */
    private void correctPhoto(String mHeadImg) {
        if (!mHeadImg.startsWith("http:")){
            mHeadImg = RetrofitHelper.url("http://203.0.113.10:80/huaxinsi/")+mHeadImg;
        }
        // The parameter is reassigned above, and the anonymous subscriber can capture only an
        // effectively final local, so the result is copied here.
        String finalData = mHeadImg;
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(mContext, Apis.class)
                        .correctHeadImage("xiugaitouxiang",UserController.getCurrentUserInfo().getUserid(),mHeadImg),
                new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // The code is compared as the string "200" here, while bindWeChat compares
                        // an int. Only on a match is the full URL stored as the user's photo.
                        if ("200".equals(httpResult.getCode())) {
                            UserController.getCurrentUserInfo().setPhoto(finalData);
                            UserController.saveLoginInfo(UserController.getCurrentUserInfo());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Sends the nickname under the action xiugainame. Both callbacks are empty, so this call never
     * touches the local LoginBean; bindWeChat is the place that caches the nickname.
     */
    private void changNickName(String mNickname) {
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(this, Apis.class)
                        .correctPersonalInfo(mNickname,UserController.getCurrentUserInfo().getUserid(),"xiugainame"),
                new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                    }
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //判断手机里是否安装微信
    public static boolean isWeixinAvilible(Context context) {
        // Scans the installed packages for one fixed package name and returns true at the first
        // match. A null list or no match returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void showExitDialog() {
            DialogUtils.showDialog(this, "提示", "确认要退出登录吗？", new DialogUtils.OnClickListener() {
                @Override
                public void onPositive() {
                    // Login info is cleared before Login_OUT is posted, so listeners already see
                    // the logged-out state. After that the activity finishes and a toast confirms
                    // the logout.
                    UserController.clearLoginInfo();
                    postEventTo(Contansts.Login_OUT,null);//发送退出登录成功消息
                    finish();
                    tip("退出成功");
                }

                @Override
                public void onNegative() {

                }
            });

    }


    /**
     * 自定以清理缓存的提示框
     */
    private void showCustomDialog(){
        // A dialog that is still showing is dismissed before the field is replaced, so no earlier
        // instance stays on screen without a reference.
        if(mCustomDialog != null && mCustomDialog.isShowing()){
            mCustomDialog.dismiss();
        }
        mCustomDialog = new CustomDialogForJRSJ(mContext, "提示", "确定清除，清除后将不再恢复", "确定",
                new View.OnClickListener(){
            @Override
            public void onClick(View v){
                //开启子线程
                new Thread(new clearCache()).start();
                Toast.makeText(mContext,"清理缓存可能需要一点时间，清理过程中请耐心等候",Toast.LENGTH_SHORT).show();
                mCustomDialog.dismiss();
            }

        }, "取消", new View.OnClickListener(){
            @Override
            public void onClick(View v){
                mCustomDialog.dismiss();
            }
        });

        mCustomDialog.show();
    }

    //子线程
    class clearCache implements Runnable{
        /**
         * Clears all cache, waits 3000 ms and then reads the size again. Message 0 is sent only
         * when the size string starts with 0. If the size is still non-zero, or any exception is
         * thrown, the run ends silently with no completion toast.
         */
        public void run(){
            try{
                //清除缓存
                ClearnHuancun.clearAllCache(mContext);
                Thread.sleep(3000);
                //判断是否清除缓存成功
                if (ClearnHuancun.getTotalCacheSize(mContext).startsWith("0")){
                    handler.sendEmptyMessage(0);
                }
            }catch (Exception e){
            }
        }
    }

    /**
     * The field initializer runs during construction on the main thread. The no-argument Handler
     * constructor therefore binds it to the main Looper, so handleMessage may update views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg){
            switch (msg.what){
                case 0:
                    Toast.makeText(mContext,"清理完成",Toast.LENGTH_SHORT).show();

                    //广播通知缓存已清理
                    Intent intent = new Intent("Head");
                    intent.putExtra("clear","yes");
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);

                    mCustomDialog.dismiss();
                    try {
                        // Shows the new cache size and logs the same value. Both measure the cache
                        // again after clearing.
                        mTv_cacheSize.setText(ClearnHuancun.getTotalCacheSize(mContext));
                        Log.w("ClearnHuancun2", ClearnHuancun.getTotalCacheSize(mContext));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };
}
