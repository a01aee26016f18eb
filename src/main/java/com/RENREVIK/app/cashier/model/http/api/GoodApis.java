/*
 * Declares the goods endpoints of the cashier backend as a Retrofit service. It covers barcode
 * lookup, creating, renaming and deleting groups, moving goods between groups, paged listing and
 * search, category and spec lookups, stock-in and edit with file upload, deletion, and fetching
 * detail. Retrofit builds the implementation from the annotations. Each method returns an RxJava
 * Observable; Retrofit's RxJava adapter sends one POST when it is subscribed and maps the reply
 * onto the bean type. Form methods send token, sign and timestamp as separate fields, while the
 * two multipart methods have no such parameters, so those values can only travel inside the
 * caller's part map.
 */
package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.AddGroupBean;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.bean.GoodSpecBean;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;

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
 * Three methods post to the same goods_list path and differ only in the fields they add:
 * fetchGoods sends page alone, fetchGroupGoodies adds group_id, and searchGoods adds keywords.
 * Because page is a primitive int it is always sent, for example page 1. Retrofit leaves a null
 * String field out of the form body, so passing a null group_id produces the same request as
 * fetchGoods. In the multipart methods each map key becomes a part name, and the file varargs may
 * be empty, which sends the form parts with no file part.
 */
public interface GoodApis {

    /**
     * 刷枪查商品
     * @param token
     * @param barcode
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/barcode")
    Observable<ScanGoodBean> fetchScanGoodBean(@Field("token") String token,
                                               @Field("barcode") String barcode,
                                               @Field("sign") String sign,
                                               @Field("timestamp") String timestamp);
    /**
     * 读取商品分组列表
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/group_list")
    Observable<GroupBean> fetchGroups(@Field("token") String token,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * 获取分组内的商品
     * @param token
     * @param group_id
     * @param page
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/goods_list")
    Observable<GoodsManageBean> fetchGroupGoodies(@Field("token") String token,
                                                  @Field("group_id") String group_id,
                                                  @Field("page") int page,
                                                  @Field("sign") String sign,
                                                  @Field("timestamp") String timestamp);
    /**
     * 删除分组
     * @param token
     * @param group_id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/del_group")
    Observable<BaseBean> deleteGroups(@Field("token") String token,
                                      @Field("group_id") String group_id,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * 新增分组
     * @param token
     * @param group_name
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/add_group")
    Observable<AddGroupBean> addGroup(@Field("token") String token,
                                      @Field("group_name") String group_name,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * 重命名分组
     * @param token
     * @param group_name
     * @param group_id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/edit_group")
    Observable<BaseBean> refactorGroups(@Field("token") String token,
                                        @Field("group_name") String group_name,
                                        @Field("group_id") String group_id,
                                        @Field("sign") String sign,
                                        @Field("timestamp") String timestamp);

    /**
     * 商品调整分组
     * @param token
     * @param goods_id
     * @param group_id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/edit_group_goods")
    Observable<BaseBean> refactorGroupGoodies(@Field("token") String token,
                                              @Field("goods_id") String goods_id,
                                              @Field("group_id") String group_id,
                                              @Field("sign") String sign,
                                              @Field("timestamp") String timestamp);

    /**
     * 查询所有商品信息
     * @param token
     * @param page
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/goods_list")
    Observable<GoodsManageBean> fetchGoods(@Field("token") String token,
                                       @Field("page") int page,
                                       @Field("sign") String sign,
                                       @Field("timestamp") String timestamp);

    /**
     * 根据关键词搜索
     * @param token
     * @param keywords
     * @param page
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/goods_list")
    Observable<GoodsManageBean> searchGoods(@Field("token") String token,
                                        @Field("keywords") String keywords,
                                           @Field("page") int page,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 查询分类
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/category")
    Observable<GoodCategoryBean> fetchCategories(@Field("token") String token,
                                                 @Field("sign") String sign,
                                                 @Field("timestamp") String timestamp);

    /**
     * 获取所有规格
     * @param token
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/attr")
    Observable<GoodSpecBean> fetchGoodSpecs(@Field("token") String token,
                                            @Field("sign") String sign,
                                            @Field("timestamp") String timestamp);

    /**
     * 商品入库
     * @param params
     * @param file
     * @return
     */
    @Multipart
    @POST("index.php?s=Api/Goods/add_goods")
    Observable<BaseBean> putWareHouse(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... file);

    /**
     * 编辑商品
     */
    @Multipart
    @POST("index.php?s=Api/Goods/edit_goods")
    Observable<BaseBean> refactorGood(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part... file);

    /**
     * 删除商品
     * @param token
     * @param goods_id
     * @param sign
     * @param timestamp
     * @return
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/del_goods")
    Observable<BaseBean> doDeleteGood(@Field("token") String token,
                                      @Field("goods_id") String goods_id,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * 编辑商品信息时获取商品详情
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Goods/goods_info")
    Observable<GoodDetailBean> fetchGoodDetail(@Field("token") String token,
                                               @Field("goods_id") String goods_id,
                                               @Field("sign") String sign,
                                               @Field("timestamp") String timestamp);
}
