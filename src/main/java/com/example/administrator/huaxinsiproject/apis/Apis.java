/*
 * Declares the HTTP endpoints as a Retrofit interface: each method is a POST to one of the paths
 * UserServlet, ExtendServlet, UserShopServlet or Uploader, and Retrofit builds the request from
 * the annotations. All methods but upLoadHead are form-encoded and return an RxJava Observable
 * that emits the reply parsed into the named bean or HttpResult; upLoadHead returns a Call and
 * sends a raw RequestBody. Many operations share one path and are told apart only by the opt value
 * the caller passes. @Field parameters go into the form body and @Query parameters go into the URL
 * query string, and several methods mix both.
 */
package com.example.administrator.huaxinsiproject.apis;

import com.example.administrator.huaxinsiproject.entity.UpdateImage;
import com.example.administrator.huaxinsiproject.mvp.bean.ActivitiesBean;
import com.example.administrator.huaxinsiproject.mvp.bean.BindWeChat;
import com.example.administrator.huaxinsiproject.mvp.bean.BrandBean;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitOrderBean;
import com.example.administrator.huaxinsiproject.mvp.bean.CommitStatusBean;
import com.example.administrator.huaxinsiproject.mvp.bean.FiveActivityBean;
import com.example.administrator.huaxinsiproject.mvp.bean.GeneralizeEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.bean.HotSellBean;
import com.example.administrator.huaxinsiproject.mvp.bean.LoginBean;
import com.example.administrator.huaxinsiproject.mvp.bean.LogisticsBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MakeOrderBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MemberBigGifts;
import com.example.administrator.huaxinsiproject.mvp.bean.MineFirstGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineMessageBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MineSecondGradleBean;
import com.example.administrator.huaxinsiproject.mvp.bean.MoGuJieAndMeiLiShuo;
import com.example.administrator.huaxinsiproject.mvp.bean.MonthEarningsBean;
import com.example.administrator.huaxinsiproject.mvp.bean.PayBean;
import com.example.administrator.huaxinsiproject.mvp.bean.PayForUpdate;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalInfoBean;
import com.example.administrator.huaxinsiproject.mvp.bean.PersonalOrderBean;
import com.example.administrator.huaxinsiproject.mvp.bean.RegisterBean;
import com.example.administrator.huaxinsiproject.mvp.bean.SearchResultBean;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawAccount;
import com.example.administrator.huaxinsiproject.mvp.bean.WithDrawRecordBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

import todaynews.iseeyou.com.retrofitlib.base.HttpResult;

public interface Apis {
    // 用户注册
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<RegisterBean> getRegisterStatus(@Field("opt") String opt,
                                               @Field("phone") String phone,
                                               @Field("yqphone") String yqphone);
    //登录
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<LoginBean> doLogin(@Field("opt") String opt, @Query("code") String code,
                                  @Query("phone") String phone);
    //获取验证码
    @FormUrlEncoded
    @POST("UserServlet")

    Observable<HttpResult> getVerificationCode(@Field("phone") String phone,
                                               @Query("opt") String opt);

    //轮播图
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<ActivitiesBean> getBannerPicture(@Field("opt") String opt);

    //5个活动
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<FiveActivityBean> getFiveActivity(@Field("opt") String opt, @Field("mokuai") String mokuai);

    /**
     * Only opt is sent; the brand data comes from the same ExtendServlet path as the banner and
     * activity calls, told apart by opt alone.
     */
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<BrandBean> getBrandDetials(@Field("opt") String opt);


    // 搜索结果
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<MoGuJieAndMeiLiShuo> searchMoGuJie(@Field("opt") String opt,
                                                  @Field("pageno") String pageno,
                                                  @Field("keyword") String keyword,
                                                  @Field("laiyuan") String laiyuan);
    //热销
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<HotSellBean> getHotSell(@Field("opt") String opt, @Field("pintai") String pintai,
                                       @Field("pageno") String pageno,
                                       @Field("userid") String userid);

    /**
     * Sends exactly the same four form fields to the same path as searchMoGuJie, so only the
     * declared return type differs: the reply is parsed as SearchResultBean instead of
     * MoGuJieAndMeiLiShuo. pageno is sent as text, so callers convert the page number themselves.
     */
    @FormUrlEncoded
    @POST("ExtendServlet")
    Observable<SearchResultBean> search(@Field("opt") String opt,
                                        @Field("pageno") String pageno,
                                        @Field("keyword") String keyword,
                                        @Field("laiyuan") String laiyuan);
    //绑定微信

    @FormUrlEncoded
    @POST("UserServlet")
    Observable<BindWeChat> bindWeChat(@Field("opt") String opt, @Field("id") String id,
                                      @Field("number") String number);

    /**
     * These earnings come from UserShopServlet rather than UserServlet, keyed by opt and userid.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<GeneralizeEarningsBean> getGeneralizeEarnings(@Field("opt") String opt,
                                                             @Field("userid") String userid);




    @FormUrlEncoded
    @POST("UserServlet")
    Observable<MemberBigGifts> getMemberBigGifts(@Field("opt") String opt);

    //获取个人信息
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<PersonalInfoBean> getPersonalInfo(@Field("opt") String opt, @Query("userid") String userid);

    //修改头像

    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> correctHeadImage(@Field("opt") String opt,
                                            @Query("userid") String userid,
                                            @Query("photo") String imgurl);

    //获取上传图片

    @POST("Uploader")
    Call<UpdateImage> upLoadHead(@Body RequestBody params);

    // 修改昵称和姓名

    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> correctPersonalInfo(@Field("username") String username,
                                               @Query("userid") String userid,
                                               @Query("opt") String opt);
    // 获取提现账户封装信息
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<WithDrawAccount> getAccount(@Field("opt") String opt, @Field("userid") String userid);

    // 获取支付宝认证验证码

    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> getAddAlipayVerificationCode(@Field("userid") String userid,
                                                        @Query("opt") String opt,
                                                        @Query("phone") String phone);

    //验证并保存支付宝信息
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> addApipay(@Field("opt") String opt,
                                     @Field("phone") String phone,
                                     @Field("name") String name,
                                     @Field("number") String number,
                                     @Field("code") String code);


    /**
     * All six values travel in the form body; unlike addApipay, which sends no userid, this call
     * includes it alongside phone, name, number and yinhang.
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> addBankCard(@Field("opt") String opt,
                                       @Field("userid") String userid,
                                       @Field("phone") String phone,
                                       @Field("name") String name,
                                       @Field("number") String number,
                                       @Field("yinhang") String yinhang);


    /**
     * Order, user and source identifiers are all passed as strings, and the reply is parsed as
     * CommitOrderBean.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<CommitOrderBean> commitOrder(@Field("opt") String opt, @Field("orderid") String orderid,
                                            @Field("userid") String userid, @Field("laiyuanid") String laiyuanid);

    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<PayForUpdate> payForUpdate(@Field("opt") String opt,
                                          @Field("userid") String userid,
                                          @Field("zhifu") String zhifu);




    /**
     * text and contacts are form fields, so they are sent URL-encoded in the request body rather
     * than in the URL.
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> userFeedBack(@Field("opt") String opt,
                                        @Field("userid") String userid,
                                        @Field("text") String text,
                                        @Field("contacts") String contacts);

    /**
     * userid goes into the URL query string while opt stays in the form body, the same split as
     * getPersonalInfo; note that userid comes first in this parameter list.
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<MonthEarningsBean> getMonthEarnings(@Query("userid") String userid,
                                                   @Field("opt") String opt);

    /**
     * The reply's DataBean list is the type WithDrawRecordAdapter displays row by row.
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<WithDrawRecordBean> getWithDrawRecord(@Field("opt") String opt, @Field("userid") String userid);

    /**
     * Only userid travels in the form body; opt, money and laiyuan are appended to the URL query
     * string, so the amount appears in the request URL. money is a string, so the caller chooses
     * its format, for example "100" or "100.00".
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<HttpResult> withDraw(@Field("userid") String userid,
                                    @Query("opt") String opt,
                                    @Query("money") String money,
                                    @Query("laiyuan") String laiyuan);

    /**
     * Sends opt and userid as form fields to UserShopServlet and parses the reply as
     * CommitStatusBean.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<CommitStatusBean> getCommitStatus(@Field("opt") String opt, @Field("userid") String userid);

    /**
     * Same request shape as getCommitStatus; only the opt value and the PersonalOrderBean reply
     * type differ.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<PersonalOrderBean> getPersonalOrder(@Field("opt") String opt, @Field("userid") String userid);

    /**
     * Sends eight form fields: opt, userid, spid, then name, phone, jiedao, diqu and dizhi, all as
     * strings. The reply is parsed into MakeOrderBean.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<MakeOrderBean> saveAddressOrder(@Field("opt") String opt,
                                               @Field("userid") String userid,
                                               @Field("spid") String spid,
                                               @Field("name") String name,
                                               @Field("phone") String phone,
                                               @Field("jiedao") String jiedao,
                                               @Field("diqu") String diqu,
                                               @Field("dizhi") String dizhi);

    /**
     * price travels as a string form field next to ordernumber and zhifu, so this declaration
     * neither types nor checks the amount.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<PayBean> payMoney(@Field("opt") String opt,
                                 @Field("ordernumber") String ordernumber,
                                 @Field("zhifu") String zhifu,
                                 @Field("price") String price);

    /**
     * The Java parameter is named orderid, but the form field sent is named order; the server
     * receives the annotation value, not the parameter name.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<LogisticsBean> getLogistics(@Field("opt") String opt, @Field("order") String orderid);

    /**
     * The first- and second-grade lookups share one request shape, opt and userid as form fields
     * to UserServlet, and differ only in the bean the reply is parsed into.
     */
    @FormUrlEncoded
    @POST("UserServlet")
    Observable<MineFirstGradleBean> getMineFirstGradle(@Field("opt") String opt, @Field("userid") String userid);

    @FormUrlEncoded
    @POST("UserServlet")
    Observable<MineSecondGradleBean> getMineSecondGradle(@Field("opt") String opt, @Field("userid") String userid);

    /**
     * Unlike the other Mine lookups above it, messages come from UserShopServlet.
     */
    @FormUrlEncoded
    @POST("UserShopServlet")
    Observable<MineMessageBean> getMineMessage(@Field("opt") String opt, @Field("userid") String userid);

}
