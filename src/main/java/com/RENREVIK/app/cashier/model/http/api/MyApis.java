package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.CheckTokenBean;
import com.RENREVIK.app.cashier.model.bean.LoginBean;
import com.RENREVIK.app.cashier.model.bean.NewMsgBean;
import com.RENREVIK.app.cashier.model.bean.RegisterBean;
import com.RENREVIK.app.cashier.model.bean.VersionBean;
import com.RENREVIK.app.cashier.model.bean.WelcomeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * getWelcomeInfo is the only GET call. Its res argument fills the {res} path segment, which
 * Retrofit URL-encodes by default. getVersionInfo's path begins with "/", so Retrofit resolves it
 * against the host root and drops any path the base URL has, unlike every other relative path
 * here. doLogin, doRegister, doRefactorPwd and getSMSCode send no token or sign, only a timestamp,
 * so they work before any token exists. Their paths use lowercase "api" except getSMSCode. logout,
 * fetchTokenState and fetchUnreadMsg need the token triple. doScan2Login posts to the Apiscreen
 * module instead of Api, so a base-URL change that only fits Api paths would affect it
 * differently.
 */
public interface MyApis {

    /**
     * 获取开屏广告信息
     *
     * @param res
     * @return
     */
    @GET("start-image/{res}")
    Observable<WelcomeBean> getWelcomeInfo(@Path("res") String res);

    /**
     * 版本更新信息
     *
     * @param token
     * @param client
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("/index.php?s=Api/App/app_update")
    Observable<VersionBean> getVersionInfo(@Field("token") String token,
                                           @Field("client") String client,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 设置是否开启语音播报
     * @param token
     * @param voice_open
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/App/voice_set")
    Observable<BaseBean> setVoice(@Field("token") String token,
                                  @Field("voice_open") String voice_open,
                                  @Field("sign") String sign,
                                  @Field("timestamp") String timestamp);
    /**
     * 登录接口
     *
     * @param phone
     * @param pwd
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=api/Public/login")
    Observable<LoginBean> doLogin(@Field("phone") String phone,
                                  @Field("pwd") String pwd,
                                  @Field("timestamp") String timestamp);

    /**
     * 注册接口
     *
     * @param phone
     * @param pwd
     * @param sms
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=api/Public/register")
    Observable<RegisterBean> doRegister(@Field("phone") String phone,
                                        @Field("pwd") String pwd,
                                        @Field("sms") String sms,
                                        @Field("timestamp") String timestamp);

    /**
     * 修改密码
     *
     * @param phone
     * @param pwd
     * @param sms
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=api/Public/editPwd")
    Observable<BaseBean> doRefactorPwd(@Field("phone") String phone,
                                       @Field("pwd") String pwd,
                                       @Field("sms") String sms,
                                       @Field("timestamp") String timestamp);

    /**
     * 获取验证码
     *
     * @param phone
     * @param type
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Public/getSms")
    Observable<BaseBean> getSMSCode(@Field("phone") String phone,
                                    @Field("type") String type,
                                    @Field("timestamp") String timestamp);

    /**
     * 获取未读消息
     *
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Message/new_message")
    Observable<NewMsgBean> fetchUnreadMsg(@Field("token") String token,
                                          @Field("sign") String sign,
                                          @Field("timestamp") String timestamp);

    /**
     * 退出登录
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Public/logout")
    Observable<BaseBean> logout(@Field("token") String token,
                                @Field("sign") String sign,
                                @Field("timestamp") String timestamp);

    /**
     * 验证token是否过期
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Public/checkToken")
    Observable<CheckTokenBean> fetchTokenState(@Field("token") String token,
                                               @Field("sign") String sign,
                                               @Field("timestamp") String timestamp);

    /**
     * 扫二维码登陆
     * @param token
     * @param random
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Apiscreen/Public/two_saologin")
    Observable<BaseBean> doScan2Login(@Field("token") String token,
                                      @Field("random") String random,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);
}
