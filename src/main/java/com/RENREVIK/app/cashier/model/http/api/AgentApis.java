package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.AddDelegateBean;
import com.RENREVIK.app.cashier.model.bean.BillDataBean;
import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.model.bean.DealDetailBean;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.HomeDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 代理端接口 (Api/Agentnews, 新增代理为 Api/Addagent). Every call sends token, sign and timestamp.
 * The profile calls are overloaded: without id they return the caller's own profile, with id the
 * profile of that client. String filters left null are omitted from the body.
 */
public interface AgentApis {

    /**
     * 首页收入统计, type 1-4: 今日/昨日/本周/本月
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/service")
    Observable<HomeDataBean> fetchHomeData(@Field("token") String token,
                                           @Field("type") int type,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 客户列表
     * @param juese "0" 全部, "3" 商户, "2" 代理
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/client")
    Observable<ClientBean> fetchClientData(@Field("token") String token,
                                           @Field("page") int page,
                                           @Field("juese") String juese,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 客户交易按支付方式的汇总
     * @param id   客户 id
     * @param type 客户角色
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/client_detail")
    Observable<PayWayBean> fetchClientDataDetail(@Field("token") String token,
                                                 @Field("id") String id,
                                                 @Field("type") String type,
                                                 @Field("sign") String sign,
                                                 @Field("timestamp") String timestamp);

    /**
     * 客户交易明细 (分页)
     * @param id      客户 id
     * @param role_id 客户角色
     * @param type    时间段
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/client_coin")
    Observable<DealDetailBean> fetchMonthDealDetail(@Field("token") String token,
                                                    @Field("id") String id,
                                                    @Field("role_id") String role_id,
                                                    @Field("page") int page,
                                                    @Field("type") String type,
                                                    @Field("sign") String sign,
                                                    @Field("timestamp") String timestamp);

    /**
     * 代理端流水
     * @param role_id     来源
     * @param price_order 排序
     * @param type        时间段
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/coin")
    Observable<BillDataBean> fetchDelegateBillDatas(@Field("token") String token,
                                                    @Field("role_id") String role_id,
                                                    @Field("price_order") String price_order,
                                                    @Field("type") String type,
                                                    @Field("begin_time") String begin_time,
                                                    @Field("end_time") String end_time,
                                                    @Field("sign") String sign,
                                                    @Field("timestamp") String timestamp);

    /**
     * 代理端一条流水按支付方式的拆分
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/coin_detail")
    Observable<PayWayBean> fetchDelegateBillDataDetail(@Field("token") String token,
                                                       @Field("role_id") String role_id,
                                                       @Field("id") String id,
                                                       @Field("paytime") String paytime,
                                                       @Field("sign") String sign,
                                                       @Field("timestamp") String timestamp);

    /**
     * 某个员工名下的流水, 字段同 fetchDelegateBillDatas 加 id
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/customer_coin")
    Observable<BillDataBean> fetchEmployeeBillDatas(@Field("token") String token,
                                                    @Field("id") String id,
                                                    @Field("type") String type,
                                                    @Field("role_id") String role_id,
                                                    @Field("price_order") String price_order,
                                                    @Field("begin_time") String begin_time,
                                                    @Field("end_time") String end_time,
                                                    @Field("sign") String sign,
                                                    @Field("timestamp") String timestamp);

    /**
     * 代理资料 (本人)
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/agent_info")
    Observable<DelegateProfileBean> fetchDelegateProfile(@Field("token") String token,
                                                         @Field("sign") String sign,
                                                         @Field("timestamp") String timestamp);

    /**
     * 代理资料 (客户 id)
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/agent_info")
    Observable<DelegateProfileBean> fetchDelegateProfile(@Field("token") String token,
                                                         @Field("id") String id,
                                                         @Field("sign") String sign,
                                                         @Field("timestamp") String timestamp);

    /**
     * 商户资料 (本人)
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/merchant_info")
    Observable<MerchantProfileBean> fetchMerchantProfile(@Field("token") String token,
                                                         @Field("sign") String sign,
                                                         @Field("timestamp") String timestamp);

    /**
     * 商户资料 (客户 id)
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Agentnews/merchant_info")
    Observable<MerchantProfileBean> fetchMerchantProfile(@Field("token") String token,
                                                         @Field("id") String id,
                                                         @Field("sign") String sign,
                                                         @Field("timestamp") String timestamp);

    /**
     * 新增代理
     * @param pid        所属员工 id, 可为 ""
     * @param agent_mode "0" 个人, "1" 企业
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Addagent/addAgent")
    Observable<AddDelegateBean> addDelegate(@Field("token") String token,
                                            @Field("pid") String pid,
                                            @Field("agent_mode") String agent_mode,
                                            @Field("agent_name") String agent_name,
                                            @Field("agent_phone") String agent_phone,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("county") String county,
                                            @Field("address") String address,
                                            @Field("sign") String sign,
                                            @Field("timestamp") String timestamp);
}
