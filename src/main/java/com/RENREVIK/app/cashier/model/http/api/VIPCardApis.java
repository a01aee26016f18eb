/*
 * Retrofit service for member cards: creating and editing a card through multipart uploads,
 * listing the merchant's cards, and fetching one card's detail by id. It also has a call,
 * described as a top-up, that posts a card id to get_memcard_barcode and returns a BaseDataBean.
 * Form calls carry token, sign and timestamp as fields, while the multipart calls take a map of
 * parts instead.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;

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
 * createVipCard and editVipCard take the file parts as a plain array, not as varargs like
 * GoodApis, so callers must pass an array, which may be empty. Each map key becomes a part name.
 * These methods have no separate token, sign or timestamp parameters, so any such values have to
 * be placed in the map. Both reply with only a BaseBean.
 */
public interface VIPCardApis {

    /**
     * 添加VIP卡
     *
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("index.php?s=Api/Member/add_memcard")
    Observable<BaseBean> createVipCard(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] files);


    /**
     * 编辑VIP卡
     *
     * @param params
     * @param files
     * @return
     */
    @Multipart
    @POST("index.php?s=Api/Member/edit_memcard")
    Observable<BaseBean> editVipCard(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part[] files);


    /**
     * 获取会员卡列表
     *
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Member/get_memcard")
    Observable<VIPCardBean> fetchVipCard(@Field("token") String token,
                                         @Field("sign") String sign,
                                         @Field("timestamp") String timestamp);

    /**
     * 获取会员卡 详情
     *
     * @param token
     * @param id        //会员卡id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Member/get_memcard_info")
    Observable<VIPCardDetailBean> fetchVipCardDetail(@Field("token") String token,
                                                     @Field("id") String id,
                                                     @Field("sign") String sign,
                                                     @Field("timestamp") String timestamp);

    /**
     * 会员卡充值
     *
     * @param token
     * @param id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Member/get_memcard_barcode")
    Observable<BaseDataBean> putIn2VipCard(@Field("token") String token,
                                           @Field("id") String id,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);
}
