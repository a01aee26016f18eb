/*
 * Retrofit service for report data: two endpoints under Agentnews and two under Shopnews, each
 * pair giving a deal distribution and a trend series. Every call posts token, sign, timestamp and
 * a String type, and returns an RxJava Observable.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.DataReportBean;
import com.RENREVIK.app.cashier.model.bean.MerchantDataReportBean;
import com.RENREVIK.app.cashier.model.bean.TrendReportBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReportApis {

    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/excel")
    Observable<DataReportBean> fetchDealDistribution(@Field("token") String token,
                                                     @Field("type") String type,
                                                     @Field("sign") String sign,
                                                     @Field("timestamp") String timestamp);

    /**
     * type is a String here, unlike the int type used by MerchantApis.fetchHomeData, and Retrofit
     * omits it from the form when it is null.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/excel_detail")
    Observable<TrendReportBean> fetchTrendReport(@Field("token") String token,
                                                 @Field("type") String type,
                                                 @Field("sign") String sign,
                                                 @Field("timestamp") String timestamp);

    /**
     * Shopnews counterpart of fetchDealDistribution; its reply maps to MerchantDataReportBean, a
     * different bean from the Agentnews call.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Shopnews/excel")
    Observable<MerchantDataReportBean> fetchMerchantDealDistribution(@Field("token") String token,
                                                             @Field("type") String type,
                                                             @Field("sign") String sign,
                                                             @Field("timestamp") String timestamp);

    /**
     * Shopnews counterpart of fetchTrendReport; both trend calls map onto TrendReportBean, so the
     * same bean type holds either reply.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Shopnews/excel_detail")
    Observable<TrendReportBean> fetchMerchantTrendReport(@Field("token") String token,
                                                 @Field("type") String type,
                                                 @Field("sign") String sign,
                                                 @Field("timestamp") String timestamp);
}
