/*
 * Retrofit service for merchant-side data. It covers the home summary, the list of shops under an
 * account and switching between them, bill records for a cashier or a merchant with their detail,
 * and a subsidy query. Each method posts a form with token, sign and timestamp. Each returns an
 * RxJava Observable of the mapped bean, and the request goes out when the Observable is
 * subscribed.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.HomeDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.model.bean.TaiQianBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * fetchCashierBillDatas and fetchMerchantBillDatas take the same filters (type, paystyle, status,
 * begin_time, end_time) and map to the same MerchantBillDataBean. The cashier variant posts to
 * customer_coin instead of coin and adds an id field. All filters are Strings, so Retrofit leaves
 * a null filter out of the form rather than sending it empty, while an empty string is still sent
 * as a field. changeShop takes a phone field and replies with a BaseDataBean rather than a plain
 * BaseBean.
 */
public interface MerchantApis {

    /**
     * Posts to shopnews/service with an int type. Being a primitive, type is always present in the
     * form, unlike the String fields, which Retrofit omits when null.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/shopnews/service")
    Observable<HomeDataBean> fetchHomeData(@Field("token") String token,
                                           @Field("type") int type,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 获取商户列表
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Public/store_down")
    Observable<MerchantShopBean> fetchShops(@Field("token") String token,
                                            @Field("sign") String sign,
                                            @Field("timestamp") String timestamp);

    /**
     * 切换商户
     * @param token
     * @param phone
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Public/change_phone")
    Observable<BaseDataBean> changeShop(@Field("token") String token,
                                        @Field("phone") String phone,
                                        @Field("sign") String sign,
                                        @Field("timestamp") String timestamp);

    /**
     * 收银员端获取收银流水
     * @param token
     * @param id
     * @param type
     * @param paystyle
     * @param status
     * @param begin_time
     * @param end_time
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/shopnews/customer_coin")
    Observable<MerchantBillDataBean> fetchCashierBillDatas(@Field("token") String token,
                                                           @Field("id") String id,
                                                           @Field("type") String type,
                                                           @Field("paystyle") String paystyle,
                                                           @Field("status") String status,
                                                           @Field("begin_time") String begin_time,
                                                           @Field("end_time") String end_time,
                                                           @Field("sign") String sign,
                                                           @Field("timestamp") String timestamp);

    /**
     * 商户端查看流水
     * @param token
     * @param type
     * @param paystyle
     * @param status
     * @param begin_time
     * @param end_time
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/shopnews/coin")
    Observable<MerchantBillDataBean> fetchMerchantBillDatas(@Field("token") String token,
                                                            @Field("type") String type,
                                                            @Field("paystyle") String paystyle,
                                                            @Field("status") String status,
                                                            @Field("begin_time") String begin_time,
                                                            @Field("end_time") String end_time,
                                                            @Field("sign") String sign,
                                                            @Field("timestamp") String timestamp);

    /**
     * 商户端查看流水详情
     * @param token
     * @param id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/shopnews/coin_detail")
    Observable<MerchantBillDetailBean> fetchMerchantBillDataDetail(@Field("token") String token,
                                                                   @Field("id") String id,
                                                                   @Field("sign") String sign,
                                                                   @Field("timestamp") String timestamp);

    /**
     * 查询补贴
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Shopnews/cart")
    Observable<TaiQianBean> fetchTaiQian(@Field("token") String token,
                                         @Field("sign") String sign,
                                         @Field("timestamp") String timestamp);
}
