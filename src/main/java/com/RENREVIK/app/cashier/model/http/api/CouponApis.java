package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * 优惠券接口 (Api/Coupon). A coupon is named by its card field. createCoupon and editCoupon are
 * multipart: the text fields, token, sign and timestamp travel in the params map, the logo as a
 * file part. The put-in and state calls return BaseDataBean, whose data is the text to show (for
 * putInCouponQrCode the QR content).
 */
public interface CouponApis {

    /**
     * 优惠券列表
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_list")
    Observable<CouponsBean> fetchCoupons(@Field("token") String token,
                                         @Field("sign") String sign,
                                         @Field("timestamp") String timestamp);

    /**
     * 二维码投放, data 为领券二维码内容
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_barcode")
    Observable<BaseDataBean> putInCouponQrCode(@Field("token") String token,
                                               @Field("card") String card,
                                               @Field("sign") String sign,
                                               @Field("timestamp") String timestamp);

    /**
     * 投放到收银台
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_cashier")
    Observable<BaseDataBean> putIn2Cashier(@Field("token") String token,
                                           @Field("card") String card,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 按消费金额自动投放
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_auto")
    Observable<BaseDataBean> autoPutInCoupon(@Field("token") String token,
                                             @Field("card") String card,
                                             @Field("price") String price,
                                             @Field("sign") String sign,
                                             @Field("timestamp") String timestamp);

    /**
     * 商户 logo
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_logo")
    Observable<CouponLogoBean> fetchCouponLogo(@Field("token") String token,
                                               @Field("sign") String sign,
                                               @Field("timestamp") String timestamp);

    /**
     * 新增优惠券
     */
    @Multipart
    @POST("index.php?s=Api/Coupon/add_coupon")
    Observable<BaseDataBean> createCoupon(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... photos);

    /**
     * 编辑优惠券
     */
    @Multipart
    @POST("index.php?s=Api/Coupon/edit_coupon")
    Observable<BaseDataBean> editCoupon(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... photos);

    /**
     * 优惠券详情
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_info")
    Observable<CouponDetailBean> fetchCouponDetail(@Field("token") String token,
                                                   @Field("card") String card,
                                                   @Field("sign") String sign,
                                                   @Field("timestamp") String timestamp);

    /**
     * 使优惠券失效
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Coupon/coupon_invalid")
    Observable<BaseDataBean> setCouponInvalid(@Field("token") String token,
                                              @Field("card") String card,
                                              @Field("sign") String sign,
                                              @Field("timestamp") String timestamp);
}
