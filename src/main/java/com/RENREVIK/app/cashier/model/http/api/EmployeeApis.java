package com.RENREVIK.app.cashier.model.http.api;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.model.bean.CashierDetailBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 员工 (商户的收银员、代理的业务员) 接口, 都在 Api/Employee 下, 都带 token、sign、timestamp.
 * The five permission fields are "1" or "0" and keep the same names in setCashierPermission and
 * addEmployee.
 */
public interface EmployeeApis {

    /**
     * 员工列表 (分页)
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/index")
    Observable<CashierBean> fetchEmployees(@Field("token") String token,
                                           @Field("page") int page,
                                           @Field("sign") String sign,
                                           @Field("timestamp") String timestamp);

    /**
     * 员工详情
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/detail")
    Observable<CashierDetailBean> fetchEmployeeDetail(@Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("sign") String sign,
                                                      @Field("timestamp") String timestamp);

    /**
     * 修改员工姓名
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/edit")
    Observable<BaseBean> editEmployee(@Field("token") String token,
                                      @Field("id") String id,
                                      @Field("user_name") String user_name,
                                      @Field("sign") String sign,
                                      @Field("timestamp") String timestamp);

    /**
     * 删除员工
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/del")
    Observable<BaseBean> delEmployee(@Field("token") String token,
                                     @Field("id") String id,
                                     @Field("sign") String sign,
                                     @Field("timestamp") String timestamp);

    /**
     * 设置收银员权限
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/auth")
    Observable<BaseBean> setCashierPermission(@Field("token") String token,
                                              @Field("id") String id,
                                              @Field("auth_bill") String auth_bill,
                                              @Field("auth_report") String auth_report,
                                              @Field("auth_goods") String auth_goods,
                                              @Field("auth_member") String auth_member,
                                              @Field("auth_coupon") String auth_coupon,
                                              @Field("sign") String sign,
                                              @Field("timestamp") String timestamp);

    /**
     * 新增员工
     */
    @FormUrlEncoded
    @POST("index.php?s=Api/Employee/add")
    Observable<BaseBean> addEmployee(@Field("token") String token,
                                     @Field("user_phone") String user_phone,
                                     @Field("user_name") String user_name,
                                     @Field("auth_bill") String auth_bill,
                                     @Field("auth_report") String auth_report,
                                     @Field("auth_goods") String auth_goods,
                                     @Field("auth_member") String auth_member,
                                     @Field("auth_coupon") String auth_coupon,
                                     @Field("sign") String sign,
                                     @Field("timestamp") String timestamp);
}
