/*
 * Retrofit service for the merchant's member list: both methods post to the same Member/index path
 * with token, sign, timestamp and a page number, and return the reply as an RxJava Observable.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MemberApis {

    @FormUrlEncoded
    @POST("index.php?s=Api/Member/index")
    Observable<MerchantMembersBean> fetchMembers(@Field("token") String token,
                                                 @Field("page") int page,
                                                 @Field("sign") String sign,
                                                 @Field("timestamp") String timestamp);

    /**
     * Sends the same request as fetchMembers plus a keywords field; Retrofit drops a null
     * keywords, which makes both calls send identical bodies.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Member/index")
    Observable<MerchantMembersBean> searchMembers(@Field("token") String token,
                                                  @Field("keywords") String keywords,
                                                  @Field("page") int page,
                                                  @Field("sign") String sign,
                                                  @Field("timestamp") String timestamp);
}
