/*
 * Fills the header, name and phone from the stored login. The user can then change the avatar in
 * two network steps: upload the picked image, then record its address for the user. The stored
 * login changes only after the second step succeeds; the view is then redrawn and other screens
 * are told. For the name, this screen only re-reads the stored value when the name event arrives.
 */
package com.example.administrator.huaxinsiproject.ui.activity.mine_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.administrator.huaxinsiproject.contanst.Contansts;
import com.example.administrator.huaxinsiproject.R;
import com.example.administrator.huaxinsiproject.apis.Apis;
import com.example.administrator.huaxinsiproject.entity.UpdateImage;
import com.example.administrator.huaxinsiproject.login.UserController;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.github.cytetec.library.eventbus.EventCenter;

import java.io.IOException;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import todaynews.iseeyou.com.commonlib.base.BaseMvpActivity;
import todaynews.iseeyou.com.commonlib.base.BasePresenter;
import todaynews.iseeyou.com.retrofitlib.base.HttpResult;
import todaynews.iseeyou.com.retrofitlib.net.RetrofitHelper;
import todaynews.iseeyou.com.retrofitlib.rx.RxManager;
import todaynews.iseeyou.com.retrofitlib.rx.RxSubscriber;

/**
 * 个人资料: avatar, name and phone. The name opens NickNameActivity (event 200 refreshes it); a
 * picture picked from the gallery is uploaded, set as the avatar and announced with event 300.
 */
public class PersonalInfoActivity extends BaseMvpActivity implements View.OnClickListener {

    /**
     * Request code that ties the gallery result in onActivityResult back to the avatar click.
     */
    private static final int PICK_HEAD = 1;

    private CircleImageView mCiv_head;
    private TextView mTv_name;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitle(true, true, false, false, false, R.drawable.left, "个人资料", -1, null, null);
        registBack();
        mCiv_head = (CircleImageView) findViewById(R.id.civ_personal_head);
        mTv_name = (TextView) findViewById(R.id.tv_personal_name);
        findViewById(R.id.ll_personal_head).setOnClickListener(this);
        findViewById(R.id.ll_personal_name).setOnClickListener(this);

        // Assumes a stored login exists. The getters below read it once, so later changes show
        // only through the event handler or correctPhoto.
        LoginBean user = UserController.getCurrentUserInfo();
        Glide.with(this).load(user.getPhoto()).asBitmap().into(mCiv_head);
        mTv_name.setText(user.getUsername());
        ((TextView) findViewById(R.id.tv_personal_phone)).setText(user.getPhone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_personal_head:
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_HEAD);
                break;
            case R.id.ll_personal_name:
                readyGo(NickNameActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick or a result without a content address, so upLoadHead always
        // gets a non-null Uri.
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null && data.getData() != null) {
            upLoadHead(data.getData());
        }
    }

    private void upLoadHead(Uri uri) {
        byte[] image;
        try {
            // Reads the whole picked image into memory; a missing or unreadable source ends here
            // with a tip and sends no request.
            image = Okio.buffer(Okio.source(getContentResolver().openInputStream(uri))).readByteArray();
        } catch (IOException e) {
            tip("图片读取失败");
            return;
        }
        MultipartBody multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("", "crop_file.jpg", RequestBody.create(MediaType.parse("image/*"), image))
                .build();
        // A separate Retrofit instance with a Gson converter parses this reply into UpdateImage;
        // the later address update goes through RetrofitHelper's shared instance instead.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitHelper.url("http://203.0.113.10:80/huaxinsi/servlet/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // enqueue runs the call off the main thread and, on Android, delivers these callbacks on
        // the main thread, so correctPhoto can touch views.
        retrofit.create(Apis.class).upLoadHead(multipartBody).enqueue(new Callback<UpdateImage>() {
            @Override
            public void onResponse(Call<UpdateImage> call, Response<UpdateImage> response) {
                // Here code is compared as an int, while correctPhoto compares its reply's code as
                // the string 200.
                if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                    correctPhoto(response.body().getData());
                } else {
                    // This step only logs its failures; the user sees no tip.
                    Log.e("上传头像失败", String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<UpdateImage> call, Throwable t) {
                Log.e("上传头像失败", t.toString());
            }
        });
    }

    private void correctPhoto(String headImg) {
        // Only a value starting with http: is used as is. Anything else is taken as a path and
        // appended to the site root, so uploads/a.jpg becomes the root followed by uploads/a.jpg.
        // photo is final because the callback below reads it.
        final String photo = headImg.startsWith("http:") ? headImg : RetrofitHelper.url("http://203.0.113.10:80/huaxinsi/") + headImg;
        RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().create(mContext, Apis.class)
                        .correctHeadImage("xiugaitouxiang", UserController.getCurrentUserInfo().getUserid(), photo),
                new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if (!"200".equals(httpResult.getCode())) {
                            tip("头像修改失败");
                            return;
                        }
                        // The in-memory login is updated first and then saved, so the stored copy
                        // carries the new address. The event is posted only after that, so
                        // listeners reading UserController see the new photo.
                        UserController.getCurrentUserInfo().setPhoto(photo);
                        UserController.saveLoginInfo(UserController.getCurrentUserInfo());
                        Glide.with(PersonalInfoActivity.this).load(photo).asBitmap().into(mCiv_head);
                        postEventTo(Contansts.CORRECT_HEAD_IMAGE, null);
                        tip("头像修改成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        tip("头像修改失败");
                    }
                });
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Re-reads the name from the stored login rather than from the event, which carries
        // nothing used here.
        if (eventCenter.getEventCode() == Contansts.CORRECT_NICK_NAME) {
            mTv_name.setText(UserController.getCurrentUserInfo().getUsername());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected BasePresenter registePresenter() {
        // No presenter: both avatar requests are made directly in this class.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personal_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }
}
