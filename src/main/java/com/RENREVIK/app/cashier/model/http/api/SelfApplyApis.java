/*
 * Retrofit service with a single form POST that submits a merchant application. It sends the
 * business name and location, industry, the operator's name and ID number, settlement account
 * details and a referrer, followed by token, sign and timestamp. The reply is a BaseBean wrapped
 * in an RxJava Observable.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * All eighteen parameters are Strings and map one-to-one onto form fields of the same names.
 * Because the types are identical, swapping two arguments at a call site still compiles. Retrofit
 * drops any null argument from the form instead of sending it empty.
 */
public interface SelfApplyApis {

    /**
     *
     * @param uid
     * @param merchant_name
     * @param province
     * @param city
     * @param county
     * @param address
     * @param industry
     *
     * @param operator_name
     * @param id_number
     * @param account_type
     * @param account_name
     * @param bank_account
     * @param branch_account
     * @param bank_account_no
     *
     * @param referrer
     *
     *
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Addagent/addMerchants")
    Observable<BaseBean> doSelfApply(@Field("uid") String uid,
                                     @Field("merchant_name") String merchant_name,
                                     @Field("province") String province,
                                     @Field("city") String city,
                                     @Field("county") String county,
                                     @Field("address") String address,
                                     @Field("industry") String industry,

                                     @Field("operator_name") String operator_name,
                                     @Field("id_number") String id_number,
                                     @Field("account_type") String account_type,
                                     @Field("account_name") String account_name,
                                     @Field("bank_account") String bank_account,
                                     @Field("branch_account") String branch_account,
                                     @Field("bank_account_no") String bank_account_no,

                                     @Field("referrer") String referrer,
                                     @Field("token") String token,
                                     @Field("sign") String sign,
                                     @Field("timestamp") String timestamp);
}
