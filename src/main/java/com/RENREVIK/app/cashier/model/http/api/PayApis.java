package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.PayBean;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * fetchPay and scanQRPay name their Java parameter pay, but the form key sent is price, the same
 * key checkPayResult uses. Amounts travel as Strings, so the caller decides the decimal formatting
 * and the server receives it unchanged. checkPayResult takes seven positional Strings, and
 * swapping price, checker, time or sec still compiles. doRefund sends its amount under price_back,
 * not price, together with style and remark.
 */
public interface PayApis {
    /**
     * get_card
     *
     * @param token
     * @param pay
     * @param checker
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Pay/get_card")
    Observable<PayBean> fetchPay(@Field("token") String token,
                                 @Field("price") String pay,
                                 @Field("checker") String checker,
                                 @Field("sign") String sign,
                                 @Field("timestamp") String timestamp);

    /**
     * barcode_pay
     *
     * @param token
     * @param pay
     * @param checker
     * @param code
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Pay/barcode_pay")
    Observable<ScanPayBean> scanQRPay(@Field("token") String token,
                                      @Field("price") String pay,
                                      @Field("checker") String checker,
                                      @Field("code") String code,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * find_pay
     * 根据价格、核销码获取支付结果
     *
     * @param token
     * @param price
     * @param checker
     * @param time
     * @param sec
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Pay/find_pay")
    Observable<PayResultBean> checkPayResult(@Field("token") String token,
                                             @Field("price") String price,
                                             @Field("checker") String checker,
                                             @Field("time") String time,
                                             @Field("sec") String sec,
                                             @Field("sign") String sign,
                                             @Field("timestamp") String timestamp);

    /**
     * 退款
     *
     * @param token
     * @param style
     * @param remark    备注
     * @param price_back 退款金额
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Pay/pay_back")
    Observable<BaseBean> doRefund(@Field("token") String token,
                                  @Field("style") String style,
                                  @Field("remark") String remark,
                                  @Field("price_back") String price_back,
                                  @Field("sign") String sign,
                                  @Field("timestamp") String timestamp);
}
