/*
 * Retrofit service for merchant messages: a paged list, one message's detail, and deletion by id.
 * Each is a form POST carrying token, sign and timestamp and returning an RxJava Observable.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.model.bean.MsgDetail;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface MsgApis {

    /**
     * page is an int, so it is always sent; the reply maps to MsgBean.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Message/index")
    Observable<MsgBean> fetchMsgDatas(@Field("token") String token,
                                      @Field("page") int page,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    @FormUrlEncoded
    @POST("index.php?s=Api/Message/detail")
    Observable<MsgDetail> getMsgDetail(@Field("token") String token,
                                       @Field("id") String id,
                                       @Field("sign") String sign,
                                       @Field("timestamp") String timestamp);

    /**
     * Sends the same form as getMsgDetail, but the reply is a plain BaseBean rather than message
     * content.
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Message/del")
    Observable<BaseBean> delMsg(@Field("token") String token,
                                @Field("id") String id,
                                @Field("sign") String sign,
                                @Field("timestamp") String timestamp);
}
