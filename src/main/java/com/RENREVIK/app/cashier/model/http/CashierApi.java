/*
 * Builds one shared OkHttp client with a disk cache and an offline fallback, creates a Retrofit
 * service for each API interface on that client, and wraps each server call in a method that
 * returns an RxJava Observable. The constructor has to run before any wrapper is used. It records
 * a seconds-based timestamp for the instance, builds the client, and then stores the services in
 * static fields that every instance reads. Most wrappers read the token (and sometimes uid or
 * name) from the PrefsManager session and pass the request fields, together with matching
 * "key=value" strings, to ViewUtils.getSign. They then send the resulting sign and the timestamp
 * with the request. Upload, create and edit methods instead pack their text fields into a
 * multipart map through putPart.
 */
package com.RENREVIK.app.cashier.model.http;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.AddDelegateBean;
import com.RENREVIK.app.cashier.model.bean.AddGroupBean;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.BillDataBean;
import com.RENREVIK.app.cashier.model.bean.CashierBean;
import com.RENREVIK.app.cashier.model.bean.CashierDetailBean;
import com.RENREVIK.app.cashier.model.bean.CheckTokenBean;
import com.RENREVIK.app.cashier.model.bean.ClientBean;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.bean.CouponsBean;
import com.RENREVIK.app.cashier.model.bean.DataReportBean;
import com.RENREVIK.app.cashier.model.bean.DealDetailBean;
import com.RENREVIK.app.cashier.model.bean.DelegateProfileBean;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.bean.GoodSpecBean;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.bean.HomeDataBean;
import com.RENREVIK.app.cashier.model.bean.LoginBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDataBean;
import com.RENREVIK.app.cashier.model.bean.MerchantBillDetailBean;
import com.RENREVIK.app.cashier.model.bean.MerchantDataReportBean;
import com.RENREVIK.app.cashier.model.bean.MerchantMembersBean;
import com.RENREVIK.app.cashier.model.bean.MerchantProfileBean;
import com.RENREVIK.app.cashier.model.bean.MerchantShopBean;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.model.bean.MsgDetail;
import com.RENREVIK.app.cashier.model.bean.NewMsgBean;
import com.RENREVIK.app.cashier.model.bean.PayBean;
import com.RENREVIK.app.cashier.model.bean.PayResultBean;
import com.RENREVIK.app.cashier.model.bean.PayWayBean;
import com.RENREVIK.app.cashier.model.bean.RegisterBean;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.model.bean.ScanPayBean;
import com.RENREVIK.app.cashier.model.bean.TaiQianBean;
import com.RENREVIK.app.cashier.model.bean.TrendReportBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;
import com.RENREVIK.app.cashier.model.bean.VersionBean;
import com.RENREVIK.app.cashier.model.http.api.AgentApis;
import com.RENREVIK.app.cashier.model.http.api.CouponApis;
import com.RENREVIK.app.cashier.model.http.api.EmployeeApis;
import com.RENREVIK.app.cashier.model.http.api.FileUploadApis;
import com.RENREVIK.app.cashier.model.http.api.GoodApis;
import com.RENREVIK.app.cashier.model.http.api.MemberApis;
import com.RENREVIK.app.cashier.model.http.api.MerchantApis;
import com.RENREVIK.app.cashier.model.http.api.MsgApis;
import com.RENREVIK.app.cashier.model.http.api.MyApis;
import com.RENREVIK.app.cashier.model.http.api.PayApis;
import com.RENREVIK.app.cashier.model.http.api.ReportApis;
import com.RENREVIK.app.cashier.model.http.api.SelfApplyApis;
import com.RENREVIK.app.cashier.model.http.api.VIPCardApis;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/** Retrofit 的封装
 */
public class CashierApi {

    /**
     * Static and rebuilt by every constructor call, so all instances share whichever client the
     * most recent new CashierApi() built. Services created before that rebuild keep the client
     * they were created with.
     */
    private static OkHttpClient okHttpClient = null;
    /**
     * The service fields below are static too and are reassigned on each construction. Calls on an
     * older instance therefore go through the services created by the newest instance, because
     * wrapper methods read these fields at call time.
     */
    private static MyApis myApis = null;
    private static SelfApplyApis selfApplyApis = null;
    private static MerchantApis merchantApis = null;
    private static AgentApis agentApis = null;
    private static PayApis payApis = null;
    private static EmployeeApis employeeApis = null;
    private static ReportApis reportApis = null;
    private static GoodApis goodApis = null;
    /**
     * Used only by the three image-upload methods: merchant images, door images and ID card.
     */
    private static FileUploadApis fileUploadApis = null;
    private static MsgApis msgApis = null;
    private static MemberApis memberApis = null;
    private static CouponApis couponApis = null;
    private static VIPCardApis vipCardApis = null;

    /**
     * Set once in initServices. Token, uid, user type and name are fetched through its getters on
     * every request rather than stored in this class.
     */
    private PrefsManager session;

    /**
     * Seconds since the epoch as a decimal string, fixed when the instance is built. Every request
     * from this instance sends and signs this same value, so a fresh timestamp needs a new
     * instance.
     */
    private String timestamp;

    public CashierApi() {
        // Integer division drops the milliseconds. For example, 1234567890123 ms becomes
        // 1234567890 and is stored as "1234567890".
        timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        initServices();
    }

    /**
     * The order matters: createService hands okHttpClient to Retrofit, so the client must be built
     * first. All thirteen services read CApp.baseUrl at this moment, so a later change to it only
     * reaches services built by a later constructor call.
     */
    private void initServices() {
        initHttpClient();
        session = PrefsManager.getInstance();
        myApis = createService(CApp.baseUrl, MyApis.class);
        msgApis = createService(CApp.baseUrl, MsgApis.class);
        selfApplyApis = createService(CApp.baseUrl, SelfApplyApis.class);
        merchantApis = createService(CApp.baseUrl, MerchantApis.class);
        agentApis = createService(CApp.baseUrl, AgentApis.class);
        payApis = createService(CApp.baseUrl, PayApis.class);
        employeeApis = createService(CApp.baseUrl, EmployeeApis.class);
        reportApis = createService(CApp.baseUrl, ReportApis.class);
        goodApis = createService(CApp.baseUrl, GoodApis.class);
        memberApis = createService(CApp.baseUrl, MemberApis.class);
        couponApis = createService(CApp.baseUrl, CouponApis.class);
        vipCardApis = createService(CApp.baseUrl, VIPCardApis.class);
        fileUploadApis = createService(CApp.baseUrl, FileUploadApis.class);
    }

    /**
     * Static, and it overwrites okHttpClient each time it runs. The cache directory comes from
     * AppConstants.netCachePath, and one interceptor instance controls both how requests reach the
     * cache and how responses are stored.
     */
    private static void initHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 指定缓存路径,缓存大小50Mb
        File cacheFile = new File(AppConstants.netCachePath);
        // 1024 * 1024 * 50 = 52,428,800 bytes. When stored entries pass this size, OkHttp's cache
        // evicts the least recently used ones.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        // The interceptor has two halves. The request half forces cache use when there is no
        // network. The response half rewrites Cache-Control, so the cache stores entries whose
        // freshness follows these rules rather than the server's.
        Interceptor cacheInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Start from the request as it arrives. It is replaced below only when the device
                // is offline.
                Request request = chain.request();
                // 无网络时只从缓存中获取
                if (!ViewUtils.isNetworkAvailable()) {
                    // With FORCE_CACHE, OkHttp answers from the cache even when the entry is
                    // stale. If nothing suitable is cached, it returns a 504 response instead of
                    // trying the network.
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                }
                // Network availability is checked again after proceed. The header rewrite
                // therefore follows the state when the response comes back, which can differ from
                // the state when the request left.
                Response response = chain.proceed(request);
                if (ViewUtils.isNetworkAvailable()) {
                    // 有网络时缓存过期时间为0
                    int maxAge = 0;
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age="
                                    + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    // 无网络时,过期数据的过期时限为4周
                    int maxStale = 60 * 60 * 24 * 28;
                    // 60 * 60 * 24 * 28 = 2,419,200 seconds, which is 28 days. A cached copy up to
                    // that far past expiry may still be used while offline.
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale="
                                    + maxStale)
                            .removeHeader("Pragma")
                            .build();
                }
                // The rewritten response is what the cache stores when this runs as a network
                // interceptor, and what the caller receives when it runs as an application
                // interceptor.
                return response;
            }
        };
        // 同一拦截器同时用作网络拦截器与应用拦截器
        builder.addNetworkInterceptor(cacheInterceptor);
        // Registering the interceptor twice has a reason. The application pass runs before the
        // cache layer, which is where the FORCE_CACHE request rewrite takes effect. The network
        // pass runs after the cache, so its header rewrite is applied before the cache stores the
        // response.
        builder.addInterceptor(cacheInterceptor);
        // Without a cache attached, FORCE_CACHE requests could never be satisfied, and the offline
        // branch would only produce failures.
        builder.cache(cache);
        // 设置超时
        builder.connectTimeout(10, TimeUnit.SECONDS);
        // Connect timeout is 10 s, and read and write timeouts are 25 s each. A multipart upload
        // from the goods, coupon or VIP card methods fails if a single write stalls longer than 25
        // s.
        builder.readTimeout(25, TimeUnit.SECONDS);
        builder.writeTimeout(25, TimeUnit.SECONDS);
        // 错误重连
        builder.retryOnConnectionFailure(true);
        // Building here replaces the shared client. initServices calls this before createService,
        // so the services it then builds use the new client.
        okHttpClient = builder.build();
    }

    /**
     * Builds a separate Retrofit per interface, but all of them share okHttpClient. Gson turns
     * JSON response bodies into the bean types, and the RxJava adapter makes each interface method
     * return an Observable. The HTTP call starts when that Observable is subscribed to, not when a
     * wrapper method returns. Retrofit rejects a baseUrl that does not end in "/".
     */
    private <T> T createService(String baseUrl, Class<T> clazz) {
        return new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(clazz);
    }

    /**
     * Sends the fixed client value "android" both as a field and inside the sign, alongside the
     * token and timestamp.
     */
    public Observable<VersionBean> fetchVersion() {
        // The token is read twice, once for the field and once for the sign. Both reads happen in
        // the same call, so they are expected to agree.
        return myApis.getVersionInfo(session.getToken(), "android",
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "client=android",
                        "timestamp=" + timestamp),
                timestamp);
    }

    /**
     * The sign covers only the token and timestamp. The result bean reports on the token held in
     * the session right now.
     */
    public Observable<CheckTokenBean> fetchTokenState() {
        return myApis.fetchTokenState(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp);
    }

    /**
     * No token and no sign: only phone, type and timestamp are sent, so this call does not depend
     * on session data.
     */
    public Observable<BaseBean> sendSmsCode(String phone, String type) {

        return myApis.getSMSCode(phone, type, timestamp);

    }

    /**
     * Sends the fourteen application fields with uid first and the token after referrer, in the
     * same order as this method's parameters. The sign strings carry the server's field names
     * (merchant_name, operator_name and so on), not the Java parameter names, so renaming a
     * parameter changes nothing on the wire.
     */
    public Observable<BaseBean> doSelfApply(String name, String
            provinceCode, String cityCode, String countyCode, String address,
                                            String industryId, String linkman,
                                            String idNumber, String accountType, String bankUsername, String
                                                    bankAddress, String subbranch, String bankAccount, String referrer) {

        return selfApplyApis.doSelfApply(session.getUid(), name, provinceCode,
                cityCode, countyCode, address, industryId, linkman, idNumber,
                accountType, bankUsername, bankAddress, subbranch, bankAccount,
                referrer, session.getToken(),
                ViewUtils.getSign(
                        "uid=" + session.getUid(),
                        "merchant_name=" + name,
                        "province=" + provinceCode,
                        "city=" + cityCode,
                        "county=" + countyCode,
                        "address=" + address,
                        "industry=" + industryId,
                        "operator_name=" + linkman,
                        "id_number=" + idNumber,
                        "account_type=" + accountType,
                        "account_name=" + bankUsername,
                        "bank_account=" + bankAddress,
                        "branch_account=" + subbranch,
                        "bank_account_no=" + bankAccount,
                        "referrer=" + referrer,
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * Sends four image parts to fileUploadApis.uploadImgs, with the text fields packed into a map
     * of multipart bodies instead of separate arguments.
     */
    public Observable<BaseBean> uploadMerchantImages(MultipartBody.Part front,
                                                     MultipartBody.Part left,
                                                     MultipartBody.Part right,
                                                     MultipartBody.Part inner) {
        // Each key appears once. A second putPart with the same key would replace the earlier
        // body.
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "uid", session.getUid());
        putPart(map, "token", session.getToken());
        putPart(map, "type", "mt");
        // "0" here and "1" in uploadDoorImages is the only text field that differs between the two
        // requests. The sign below carries the same literal, so the two must be changed together.
        putPart(map, "isdoor_header", "0");
        // Sign inputs are token, uid, type, isdoor_header and timestamp. They mirror the five
        // other text parts placed in the map.
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "uid=" + session.getUid(),
                "type=mt",
                "isdoor_header=0",
                "timestamp=" + timestamp));
        putPart(map, "timestamp", timestamp);

        // The same uploadImgs service method accepts four parts here and two in the other upload
        // methods.
        return fileUploadApis.uploadImgs(map, front, left, right, inner);
    }

    /**
     * Same request shape as uploadMerchantImages, but with isdoor_header "1" and only two image
     * parts.
     */
    public Observable<BaseBean> uploadDoorImages(MultipartBody.Part headerPart,
                                                 MultipartBody.Part insidePart) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "uid", session.getUid());
        putPart(map, "token", session.getToken());
        putPart(map, "type", "mt");
        putPart(map, "isdoor_header", "1");
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "uid=" + session.getUid(),
                "type=mt",
                "isdoor_header=1",
                "timestamp=" + timestamp));
        putPart(map, "timestamp", timestamp);

        return fileUploadApis.uploadImgs(map, headerPart, insidePart);
    }

    /**
     * Uses type "sfz" and sends no isdoor_header field, so its sign has four inputs instead of
     * five.
     */
    public Observable<BaseBean> uploadIdCard(MultipartBody.Part frontIdPart,
                                             MultipartBody.Part backIdPart) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "uid", session.getUid());
        putPart(map, "token", session.getToken());
        putPart(map, "type", "sfz");
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "uid=" + session.getUid(),
                "type=sfz",
                "timestamp=" + timestamp));
        putPart(map, "timestamp", timestamp);

        return fileUploadApis.uploadImgs(map, frontIdPart, backIdPart);
    }

    /**
     * Registration sends phone, code and password with only the timestamp, and needs no session.
     */
    public Observable<RegisterBean> register(String phone, String code, String password) {

        return myApis.doRegister(phone, code, password, timestamp);

    }

    /**
     * Login sends no token or sign; the phone and password are passed as given.
     */
    public Observable<LoginBean> login(String phone, String password) {

        return myApis.doLogin(phone, password, timestamp);

    }

    /**
     * No token is attached here. Only the three password strings and the timestamp are sent.
     */
    public Observable<BaseBean> changePassword(String oldPass, String
            newPass, String newPass2) {

        return myApis.doRefactorPwd(oldPass, newPass, newPass2, timestamp);

    }

    /**
     * Compares with "2".equals, so a null user type does not throw and falls into the merchantApis
     * branch. For example, user type "2" goes to agentApis.fetchHomeData, while "1" or null goes
     * to merchantApis.fetchHomeData. Both branches sign the same token, type and timestamp.
     */
    public Observable<HomeDataBean> fetchHomeData(int type) {
        if ("2".equals(session.getUserType())) {
            return agentApis.fetchHomeData(session.getToken(), type,
                    ViewUtils.getSign(
                            "token=" + session.getToken(),
                            "type=" + type,
                            "timestamp=" + timestamp),
                    timestamp);
        } else {
            return merchantApis.fetchHomeData(session.getToken(), type,
                    ViewUtils.getSign(
                            "token=" + session.getToken(),
                            "type=" + type,
                            "timestamp=" + timestamp),
                    timestamp);
        }

    }

    /**
     * Always goes to merchantApis, with no check of the user type.
     */
    public Observable<TaiQianBean> fetchTaiQian() {
        return merchantApis.fetchTaiQian(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp);
    }


    /**
     * price and checker are passed through unchanged as strings. No number formatting happens
     * here, so the caller's text is exactly what gets sent and signed.
     */
    public Observable<PayBean> fetchPay(String price, String checker) {

        return payApis.fetchPay(session.getToken(), price, checker,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "price=" + price,
                        "checker=" + checker,
                        "timestamp=" + timestamp),
                timestamp);

    }

    /**
     * Adds the constant "2" as a fifth argument and also signs it under "sec". The literal appears
     * in both places, so they change together.
     */
    public Observable<PayResultBean> checkPayResult(String orderNo, String price,
                                                    String qr) {

        return payApis.checkPayResult(session.getToken(),
                orderNo, price, qr, "2",
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "price=" + orderNo,
                        "checker=" + price,
                        "time=" + qr,
                        "sec=" + "2",
                        "timestamp=" + timestamp),
                timestamp);

    }

    /**
     * Unlike checkPayResult, the scanned code is also part of the sign, alongside the order
     * number, price, token and timestamp.
     */
    public Observable<ScanPayBean> scanQrPay(String orderNo, String price,
                                             String code) {
        return payApis.scanQRPay(session.getToken(),
                orderNo, price, code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "price=" + orderNo,
                        "code=" + code,
                        "checker=" + price,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * Goes through myApis rather than msgApis, even though the result is message data.
     */
    public Observable<NewMsgBean> fetchUnreadMsg() {
        return myApis.fetchUnreadMsg(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * The page number is signed as a decimal string, so page 3 contributes "page=3".
     */
    public Observable<MsgBean> fetchMsgs(int page) {
        return msgApis.fetchMsgDatas(
                session.getToken(),
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "page=" + page,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The message id is sent and signed under the key "id".
     */
    public Observable<MsgDetail> fetchMsgDetail(String id) {
        return msgApis.getMsgDetail(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Same request shape as fetchMsgDetail; only the service method differs.
     */
    public Observable<BaseBean> deleteMsg(String id) {
        return msgApis.delMsg(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The interface takes page before style. The sign lists style under "juese" before the page.
     */
    public Observable<ClientBean> fetchClientData(int page, String style) {
        return agentApis.fetchClientData(
                session.getToken(),
                page,
                style,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "juese=" + style,
                        "page=" + page,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * uid is signed under "id" and juese under "type". The interface receives uid first, then
     * juese.
     */
    public Observable<PayWayBean> fetchClientDataDetail(String uid, String juese) {
        return agentApis.fetchClientDataDetail(
                session.getToken(),
                uid,
                juese,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "type=" + juese,
                        "id=" + uid,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Reorders the arguments for the interface: uid, juese, page, paytime. The method's own order
     * is juese, page, uid, paytime, so callers must follow the method signature and not the
     * interface.
     */
    public Observable<DealDetailBean> fetchMonthDealDetail(String juese,
                                                           int page,
                                                           String uid,
                                                           String paytime) {
        return agentApis.fetchMonthDealDetail(
                session.getToken(),
                uid,
                juese,
                page,
                paytime,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "role_id=" + juese,
                        "page=" + page,
                        "type=" + paytime,
                        "id=" + uid,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Reorders for the interface: style, priceStyle, queryDate, date1, date2. The method itself
     * takes queryDate first. The sign uses role_id, price_order, type, begin_time and end_time for
     * these values.
     */
    public Observable<BillDataBean> fetchDelegateBillDatas(String queryDate,
                                                           String style,
                                                           String priceStyle,
                                                           String date1,
                                                           String date2) {
        return agentApis.fetchDelegateBillDatas(
                session.getToken(),
                style,
                priceStyle,
                queryDate,
                date1,
                date2,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "role_id=" + style,
                        "price_order=" + priceStyle,
                        "type=" + queryDate,
                        "begin_time=" + date1,
                        "end_time=" + date2,
                        "timestamp=" + timestamp

                ),
                timestamp
        );
    }


    /**
     * Passes style, uid and paytime in the method's own order. The sign lists paytime before id.
     */
    public Observable<PayWayBean> fetchDelegateBillDetail(String style,
                                                          String uid,
                                                          String paytime) {
        return agentApis.fetchDelegateBillDataDetail(
                session.getToken(),
                style,
                uid,
                paytime,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "role_id=" + style,
                        "paytime=" + paytime,
                        "id=" + uid,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Keeps the method's parameter order when calling merchantApis. The sign uses type, paystyle,
     * status, begin_time and end_time.
     */
    public Observable<MerchantBillDataBean> fetchMerchantBillDatas(String queryDate,
                                                                   String style,
                                                                   String priceStyle,
                                                                   String date1,
                                                                   String date2) {
        return merchantApis.fetchMerchantBillDatas(
                session.getToken(),
                queryDate,
                style,
                priceStyle,
                date1,
                date2,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "type=" + queryDate,
                        "paystyle=" + style,
                        "status=" + priceStyle,
                        "begin_time=" + date1,
                        "end_time=" + date2,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The bill id is sent and signed as "id".
     */
    public Observable<MerchantBillDetailBean> fetchMerchantBillDetail(String id) {
        return merchantApis.fetchMerchantBillDataDetail(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Goes through agentApis with the id placed right after the token, and the remaining filters
     * follow in the method's order.
     */
    public Observable<BillDataBean> fetchEmployeeBillDatas(String id,
                                                           String queryDate,
                                                           String style,
                                                           String priceStyle,
                                                           String date1,
                                                           String date2) {
        return agentApis.fetchEmployeeBillDatas(
                session.getToken(),
                id,
                queryDate,
                style,
                priceStyle,
                date1,
                date2,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "role_id=" + style,
                        "id=" + id,
                        "type=" + queryDate,
                        "price_order=" + priceStyle,
                        "begin_time=" + date1,
                        "end_time=" + date2,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Merchant counterpart of fetchEmployeeBillDatas. It goes through merchantApis and uses that
     * interface's field names (paystyle, status) in the sign.
     */
    public Observable<MerchantBillDataBean> fetchCashierBillDatas(String id,
                                                                  String queryDate,
                                                                  String style,
                                                                  String priceStyle,
                                                                  String date1,
                                                                  String date2) {
        return merchantApis.fetchCashierBillDatas(
                session.getToken(),
                id,
                queryDate,
                style,
                priceStyle,
                date1,
                date2,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "type=" + queryDate,
                        "paystyle=" + style,
                        "id=" + id,
                        "status=" + priceStyle,
                        "begin_time=" + date1,
                        "end_time=" + date2,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Calls the agentApis.fetchDelegateProfile overload without an id. The sign covers only the
     * token and timestamp.
     */
    public Observable<DelegateProfileBean> fetchDelegateProfile() {
        return agentApis.fetchDelegateProfile(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Calls the overload that takes an id. The id is sent after the token and is added to the
     * sign.
     */
    public Observable<DelegateProfileBean> fetchDelegateProfileById(String id) {
        return agentApis.fetchDelegateProfile(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Uses agentApis, not merchantApis, for the merchant profile. This is the form without an id.
     */
    public Observable<MerchantProfileBean> fetchMerchantProfile() {
        return agentApis.fetchMerchantProfile(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Same as fetchMerchantProfile, but with an id that is both sent and signed.
     */
    public Observable<MerchantProfileBean> fetchMerchantProfileById(String id) {
        return agentApis.fetchMerchantProfile(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Only builds the logout request. Nothing in the session is cleared by this method.
     */
    public Observable<BaseBean> logout() {
        return myApis.logout(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The page is signed as a decimal string, alongside the token and timestamp.
     */
    public Observable<CashierBean> fetchEmployees(int page) {
        return employeeApis.fetchEmployees(
                session.getToken(),
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "page=" + page,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Looks up one employee by id through employeeApis.
     */
    public Observable<CashierDetailBean> fetchEmployeeDetail(String id) {
        return employeeApis.fetchEmployeeDetail(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * realName is signed as "user_name".
     */
    public Observable<BaseBean> editEmployee(String id, String realName) {
        return employeeApis.editEmployee(
                session.getToken(),
                id, realName,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "user_name=" + realName,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The delete request carries only the id, token, sign and timestamp.
     */
    public Observable<BaseBean> deleteEmployee(String id) {
        return employeeApis.delEmployee(
                session.getToken(),
                id,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * The five permission values are passed as strings unchanged and signed under auth_bill,
     * auth_report, auth_goods, auth_member and auth_coupon.
     */
    public Observable<BaseBean> setCashierPermission(String id,
                                                     String bill,
                                                     String report,
                                                     String spu,
                                                     String members,
                                                     String coupon) {
        return employeeApis.setCashierPermission(
                session.getToken(),
                id, bill, report, spu, members, coupon,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + id,
                        "auth_bill=" + bill,
                        "auth_report=" + report,
                        "auth_goods=" + spu,
                        "auth_member=" + members,
                        "auth_coupon=" + coupon,
                        "timestamp=" + timestamp),
                timestamp);
    }


    /**
     * The interface receives phone before name. The sign lists user_name before user_phone,
     * followed by the same five auth_ keys as setCashierPermission.
     */
    public Observable<BaseBean> addEmployee(String phone,
                                            String name,
                                            String bills,
                                            String reports,
                                            String spu,
                                            String members,
                                            String coupon) {
        return employeeApis.addEmployee(
                session.getToken(),
                phone, name, bills, reports, spu, members, coupon,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "user_name=" + name,
                        "user_phone=" + phone,
                        "auth_bill=" + bills,
                        "auth_report=" + reports,
                        "auth_goods=" + spu,
                        "auth_member=" + members,
                        "auth_coupon=" + coupon,
                        "timestamp=" + timestamp),
                timestamp);
    }


    /**
     * No user-type check: callers choose between this and fetchMerchantDealDistribution
     * themselves.
     */
    public Observable<DataReportBean> fetchDealDistribution(String type) {
        return reportApis.fetchDealDistribution(
                session.getToken(),
                type,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "type=" + type,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Merchant form of the deal distribution report. Its request shape is identical, and only the
     * service method differs.
     */
    public Observable<MerchantDataReportBean> fetchMerchantDealDistribution(
            String type) {
        return reportApis.fetchMerchantDealDistribution(
                session.getToken(),
                type,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "type=" + type,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * 经营趋势
     */
    public Observable<TrendReportBean> fetchTrendReport(String type) {
        // Reads the user type through PrefsManager.getInstance() rather than the session field.
        // The branch rule matches fetchHomeData: "2" goes to fetchTrendReport, and anything else,
        // including null, goes to fetchMerchantTrendReport.
        if ("2".equals(PrefsManager.getInstance().getUserType())) {
            return reportApis.fetchTrendReport(
                    session.getToken(),
                    type,
                    ViewUtils.getSign(
                            "token=" + session.getToken(),
                            "type=" + type,
                            "timestamp=" + timestamp),
                    timestamp
            );
        } else {
            return reportApis.fetchMerchantTrendReport(
                    session.getToken(),
                    type,
                    ViewUtils.getSign(
                            "token=" + session.getToken(),
                            "type=" + type,
                            "timestamp=" + timestamp),
                    timestamp
            );
        }
    }

    /**
     * The eight values go to agentApis in the method's order. The sign names id as "pid" and type
     * as "agent_mode".
     */
    public Observable<AddDelegateBean> addDelegate(String id,
                                                   String type,
                                                   String name,
                                                   String phone,
                                                   String province,
                                                   String city,
                                                   String county,
                                                   String address) {
        return agentApis.addDelegate(
                session.getToken(),
                id, type, name, phone, province, city, county, address,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "pid=" + id,
                        "agent_mode=" + type,
                        "agent_name=" + name,
                        "agent_phone=" + phone,
                        "province=" + province,
                        "city=" + city,
                        "county=" + county,
                        "address=" + address,
                        "timestamp=" + timestamp
                ),
                timestamp);
    }

    /**
     * Wraps a string as a request body whose media type is multipart/form-data. It is used only
     * through putPart.
     */
    private RequestBody buildTextBody(String value) {
        return RequestBody.create(
                MediaType.parse("multipart/form-data"), value);
    }

    /**
     * Public helper that every multipart builder here uses. It stores one text body per key, and a
     * later put under the same key replaces the earlier one.
     */
    public void putPart(HashMap<String, RequestBody> map, String key,
                        String value) {
        map.put(key, buildTextBody(value));
    }

    /**
     * style is signed as "voice_open".
     */
    public Observable<BaseBean> setVoice(String style) {
        return myApis.setVoice(
                session.getToken(),
                style,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "voice_open=" + style,
                        "timestamp=" + timestamp
                ),
                timestamp);
    }


    /**
     * The category list request carries only the token, sign and timestamp.
     */
    public Observable<GoodCategoryBean> fetchGoodCategories() {
        return goodApis.fetchCategories(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Same request shape as fetchGoodCategories, but for goods specs.
     */
    public Observable<GoodSpecBean> fetchGoodSpecs() {
        return goodApis.fetchGoodSpecs(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Lists the goods groups using only the token, sign and timestamp.
     */
    public Observable<GroupBean> fetchGroups() {
        return goodApis.fetchGroups(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp);
    }


    /**
     * The new group name is signed as "group_name".
     */
    public Observable<AddGroupBean> addGroup(String name) {
        return goodApis.addGroup(
                session.getToken(),
                name,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "group_name=" + name,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Passes name, then gid. The sign names them group_name and group_id.
     */
    public Observable<BaseBean> renameGroup(String name, String gid) {
        return goodApis.refactorGroups(
                session.getToken(),
                name, gid,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "group_name=" + name,
                        "group_id=" + gid,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * The interface receives gid before page, while the sign lists page first.
     */
    public Observable<GoodsManageBean> fetchGroupGoods(String gid, int page) {

        return goodApis.fetchGroupGoodies(
                session.getToken(),
                gid, page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "page=" + page,
                        "group_id=" + gid,
                        "timestamp=" + timestamp),
                timestamp);

    }


    /**
     * Deletes a group by its id, signed as group_id.
     */
    public Observable<BaseBean> deleteGroup(String gid) {
        return goodApis.deleteGroups(
                session.getToken(),
                gid,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "group_id=" + gid,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * The goods id and target group id are passed in that order and signed as goods_id and
     * group_id.
     */
    public Observable<BaseBean> moveGoodsToGroup(String goodsId, String groupId) {
        return goodApis.refactorGroupGoodies(
                session.getToken(),
                goodsId, groupId,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "goods_id=" + goodsId,
                        "group_id=" + groupId,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * Paged goods list; the page number is signed as a decimal string.
     */
    public Observable<GoodsManageBean> fetchGoods(int page) {
        return goodApis.fetchGoods(
                session.getToken(),
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "page=" + page,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * Detail request for one goods id, signed as goods_id.
     */
    public Observable<GoodDetailBean> fetchGoodDetail(String goodsId) {
        return goodApis.fetchGoodDetail(
                session.getToken(),
                goodsId,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "goods_id=" + goodsId,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Same request shape as fetchGoodDetail, but it calls doDeleteGood.
     */
    public Observable<BaseBean> deleteGood(String goodsId) {
        return goodApis.doDeleteGood(
                session.getToken(),
                goodsId,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "goods_id=" + goodsId,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Packs 14 goods fields plus token, timestamp and sign into 17 multipart text entries.
     * imgFiles is varargs, so calling with no images passes an empty array.
     */
    public Observable<BaseBean> addGoods(String goodsName,
                                         String catId,
                                         String brandName,
                                         String buyPrice,
                                         String shopPrice,
                                         String goodsNumber, String barcode, String
                                                 spc, String properties,
                                         String quantity,
                                         String price,
                                         String costValue,
                                         String groupId,
                                         String freight,
                                         MultipartBody.Part... imgFiles) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "goods_name", goodsName);
        putPart(map, "cat_id", catId);
        putPart(map, "brand_name", brandName);
        putPart(map, "buy_price", buyPrice);
        putPart(map, "shop_price", shopPrice);
        putPart(map, "goods_number", goodsNumber);
        putPart(map, "bar_code", barcode);
        putPart(map, "spc", spc);
        putPart(map, "properties", properties);
        putPart(map, "quantity", quantity);
        putPart(map, "price", price);
        // costValue goes out under the key "cost". The sign uses the same key.
        putPart(map, "cost", costValue);
        putPart(map, "group_id", groupId);
        putPart(map, "freight", freight);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        // The sign takes the 14 goods fields plus the token and timestamp, 16 strings in total. It
        // reads the same arguments already put in the map, so the map and the sign stay in step.
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "goods_name=" + goodsName,
                "cat_id=" + catId,
                "brand_name=" + brandName,
                "buy_price=" + buyPrice,
                "shop_price=" + shopPrice,
                "goods_number=" + goodsNumber,
                "bar_code=" + barcode,
                "spc=" + spc,
                "properties=" + properties,
                "quantity=" + quantity,
                "price=" + price,
                "cost=" + costValue,
                "group_id=" + groupId,
                "freight=" + freight,
                "timestamp=" + timestamp));
        // The map and the image parts go to goodApis.putWareHouse together in one request.
        return goodApis.putWareHouse(map, imgFiles);
    }

    /**
     * Same as addGoods plus a goods_id entry, which makes 18 multipart text entries. The goods id
     * is signed right after goods_name.
     */
    public Observable<BaseBean> editGood(String id,
                                         String goodsName,
                                         String catId,
                                         String brandName,
                                         String buyPrice,
                                         String shopPrice,
                                         String goodsNumber, String barcode, String
                                                 spc, String properties,
                                         String quantity,
                                         String price,
                                         String costValue,
                                         String groupId,
                                         String freight,
                                         MultipartBody.Part... imgFiles) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "goods_id", id);
        putPart(map, "goods_name", goodsName);
        putPart(map, "cat_id", catId);
        putPart(map, "brand_name", brandName);
        putPart(map, "buy_price", buyPrice);
        putPart(map, "shop_price", shopPrice);
        putPart(map, "goods_number", goodsNumber);
        putPart(map, "bar_code", barcode);
        putPart(map, "spc", spc);
        putPart(map, "properties", properties);
        putPart(map, "quantity", quantity);
        putPart(map, "price", price);
        putPart(map, "cost", costValue);
        putPart(map, "group_id", groupId);
        putPart(map, "freight", freight);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "goods_name=" + goodsName,
                "goods_id=" + id,
                "cat_id=" + catId,
                "brand_name=" + brandName,
                "buy_price=" + buyPrice,
                "shop_price=" + shopPrice,
                "goods_number=" + goodsNumber,
                "bar_code=" + barcode,
                "spc=" + spc,
                "properties=" + properties,
                "quantity=" + quantity,
                "price=" + price,
                "cost=" + costValue,
                "group_id=" + groupId,
                "freight=" + freight,
                "timestamp=" + timestamp));

        // Sent through goodApis.refactorGood, the edit counterpart of putWareHouse.
        return goodApis.refactorGood(map, imgFiles);

    }


    /**
     * The search key is sent before the page. It is signed as "keywords".
     */
    public Observable<GoodsManageBean> searchGoods(String key, int page) {
        return goodApis.searchGoods(
                session.getToken(),
                key,
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "keywords=" + key,
                        "page=" + page,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * Looks up goods by the scanned barcode, signed as "barcode".
     */
    public Observable<ScanGoodBean> fetchScanGoodBean(String barcode) {
        return goodApis.fetchScanGoodBean(
                session.getToken(),
                barcode,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "barcode=" + barcode,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * The scanned code is sent and signed under the key "random".
     */
    public Observable<BaseBean> scanLogin(String code) {
        return myApis.doScan2Login(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "random=" + code,
                        "timestamp=" + timestamp),
                timestamp
        );
    }

    /**
     * The coupon list request carries only the token, sign and timestamp.
     */
    public Observable<CouponsBean> fetchCoupons() {
        return couponApis.fetchCoupons(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * The scanned coupon code is signed as "card".
     */
    public Observable<BaseDataBean> putInCouponQrCode(String code) {
        return couponApis.putInCouponQrCode(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "card=" + code,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Same shape as putInCouponQrCode, but with a different coupon service method.
     */
    public Observable<BaseDataBean> putIn2Cashier(String card) {
        return couponApis.putIn2Cashier(
                session.getToken(),
                card,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "card=" + card,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Adds price to the card code. Both are signed, as "card" and "price".
     */
    public Observable<BaseDataBean> autoPutInCoupon(String card, String price) {
        return couponApis.autoPutInCoupon(
                session.getToken(),
                card,
                price,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "card=" + card,
                        "price=" + price,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Needs only the token, sign and timestamp.
     */
    public Observable<CouponLogoBean> fetchCouponLogo() {
        return couponApis.fetchCouponLogo(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * brand_name comes from session.getName(), not from a parameter. The 10 coupon fields plus
     * token, timestamp and sign make 13 text entries. Photos are varargs and may be empty.
     */
    public Observable<BaseDataBean> createCoupon(String title,
                                                 String colorStyle,
                                                 String amount,
                                                 String value,
                                                 String startTime,
                                                 String endTime,
                                                 String phone,
                                                 String num,
                                                 String desc,
                                                 MultipartBody.Part... photos) {
        HashMap<String, RequestBody> map = new HashMap<>();
        // session.getName() is read here and again for the sign, so both reads need to return the
        // same name.
        putPart(map, "brand_name", session.getName());
        putPart(map, "title", title);
        putPart(map, "color", colorStyle);
        putPart(map, "total_price", amount);
        putPart(map, "de_price", value);
        putPart(map, "begin_timestamp", startTime);
        putPart(map, "end_timestamp", endTime);
        putPart(map, "service_phone", phone);
        putPart(map, "quantity", num);
        putPart(map, "description", desc);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        // The sign covers the 10 coupon fields plus the token and timestamp, read from the same
        // arguments that fill the map.
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "brand_name=" + session.getName(),
                "title=" + title,
                "color=" + colorStyle,
                "total_price=" + amount,
                "de_price=" + value,
                "begin_timestamp=" + startTime,
                "end_timestamp=" + endTime,
                "service_phone=" + phone,
                "quantity=" + num,
                "description=" + desc,
                "timestamp=" + timestamp));

        return couponApis.createCoupon(map, photos);
    }


    /**
     * Same as createCoupon plus a "card" entry that names the coupon, which makes 14 text entries.
     * The code is also signed right after the token.
     */
    public Observable<BaseDataBean> editCoupon(String code,
                                               String title,
                                               String colorStyle,
                                               String amount,
                                               String value,
                                               String startTime,
                                               String endTime,
                                               String phone,
                                               String num,
                                               String desc,
                                               MultipartBody.Part... photos) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "card", code);
        putPart(map, "brand_name", session.getName());
        putPart(map, "title", title);
        putPart(map, "color", colorStyle);
        putPart(map, "total_price", amount);
        putPart(map, "de_price", value);
        putPart(map, "begin_timestamp", startTime);
        putPart(map, "end_timestamp", endTime);
        putPart(map, "service_phone", phone);
        putPart(map, "quantity", num);
        putPart(map, "description", desc);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "card=" + code,
                "brand_name=" + session.getName(),
                "title=" + title,
                "color=" + colorStyle,
                "total_price=" + amount,
                "de_price=" + value,
                "begin_timestamp=" + startTime,
                "end_timestamp=" + endTime,
                "service_phone=" + phone,
                "quantity=" + num,
                "description=" + desc,
                "timestamp=" + timestamp));

        return couponApis.editCoupon(map, photos);
    }


    /**
     * Fetches one coupon by its code, sent and signed as "card".
     */
    public Observable<CouponDetailBean> fetchCouponDetail(String code) {
        return couponApis.fetchCouponDetail(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "card=" + code,
                        "timestamp=" + timestamp),
                timestamp
        );

    }


    /**
     * Same request shape as fetchCouponDetail, but it calls setCouponInvalid.
     */
    public Observable<BaseDataBean> setCouponInvalid(String code) {
        return couponApis.setCouponInvalid(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "card=" + code,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Paged member list; the page is signed as a decimal string.
     */
    public Observable<MerchantMembersBean> fetchMembers(int page) {
        return memberApis.fetchMembers(
                session.getToken(),
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "page=" + page,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Like searchGoods, the search key is signed as "keywords" and the page follows.
     */
    public Observable<MerchantMembersBean> searchMembers(String key, int page) {
        return memberApis.searchMembers(
                session.getToken(),
                key,
                page,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "keywords=" + key,
                        "page=" + page,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }

    /**
     * Fetches the VIP card data using only the token, sign and timestamp.
     */
    public Observable<VIPCardBean> fetchVipCard() {
        return vipCardApis.fetchVipCard(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Unlike the coupon methods, the code here is signed under "id" rather than "card".
     */
    public Observable<BaseDataBean> putIn2VipCard(String code) {
        return vipCardApis.putIn2VipCard(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + code,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * merchant_name comes from session.getName(). Counting token, timestamp and sign, the request
     * carries 24 text entries. Background images are varargs and may be empty.
     */
    public Observable<BaseBean> createVipCard(String title,
                                              String color,
                                              String price,
                                              String ave,
                                              String chargingPleges,
                                              String returnPleges,
                                              String myDiscountValue, String
                                                      levelValue, String oneLevel,
                                              String twoLevel,
                                              String thrLevel,
                                              String forLevel,
                                              String fivLevel,
                                              String note,
                                              String num,
                                              String phone,
                                              String desc,
                                              String nameValue,
                                              String birthdayValue,
                                              MultipartBody.Part... backgroundImg) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "merchant_name", session.getName());
        putPart(map, "cardname", title);
        putPart(map, "cardnum", num);
        putPart(map, "color", color);
        putPart(map, "activate_credits", price);
        putPart(map, "expense", ave);
        putPart(map, "expense_credits", chargingPleges);
        putPart(map, "credits_use", returnPleges);
        putPart(map, "credits_discount", myDiscountValue);
        // The level keys start at levelValue: level1 takes levelValue, and level2 to level6 take
        // oneLevel to fivLevel in turn. The sign uses the same mapping.
        putPart(map, "level1", levelValue);
        putPart(map, "level2", oneLevel);
        putPart(map, "level3", twoLevel);
        putPart(map, "level4", thrLevel);
        putPart(map, "level5", forLevel);
        putPart(map, "level6", fivLevel);
        putPart(map, "prerogative", note);
        putPart(map, "service_phone", phone);
        putPart(map, "description", desc);
        // tel_activate is always "1" here, and the sign uses the same literal. name_activate and
        // bir_activate come from the caller.
        putPart(map, "tel_activate", "1");
        putPart(map, "name_activate", nameValue);
        putPart(map, "bir_activate", birthdayValue);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        // The sign lists every map entry except sign itself, with values read from the same
        // arguments and the same session name.
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "merchant_name=" + session.getName(),
                "cardname=" + title,
                "cardnum=" + num,
                "color=" + color,
                "activate_credits=" + price,
                "expense=" + ave,
                "expense_credits=" + chargingPleges,
                "credits_use=" + returnPleges,
                "credits_discount=" + myDiscountValue,
                "level1=" + levelValue,
                "level2=" + oneLevel,
                "level3=" + twoLevel,
                "level4=" + thrLevel,
                "level5=" + forLevel,
                "level6=" + fivLevel,
                "prerogative=" + note,
                "service_phone=" + phone,
                "description=" + desc,
                "tel_activate=1",
                "name_activate=" + nameValue,
                "bir_activate=" + birthdayValue,
                "timestamp=" + timestamp));

        return vipCardApis.createVipCard(map, backgroundImg);
    }


    /**
     * Same entries as createVipCard plus "id", which makes 25 text entries. Map order does not
     * matter, because a HashMap has no defined order.
     */
    public Observable<BaseBean> editVipCard(String id,
                                            String title,
                                            String color,
                                            String price,
                                            String ave,
                                            String chargingPleges,
                                            String returnPleges,
                                            String myDiscountValue, String
                                                    levelValue, String oneLevel,
                                            String twoLevel,
                                            String thrLevel,
                                            String forLevel,
                                            String fivLevel,
                                            String note,
                                            String num,
                                            String phone,
                                            String desc,
                                            String nameValue,
                                            String birthdayValue, MultipartBody.Part... backgroundImg) {
        HashMap<String, RequestBody> map = new HashMap<>();
        putPart(map, "id", id);
        putPart(map, "merchant_name", session.getName());
        putPart(map, "cardname", title);
        putPart(map, "color", color);
        putPart(map, "activate_credits", price);
        putPart(map, "expense", ave);
        putPart(map, "expense_credits", chargingPleges);
        putPart(map, "credits_use", returnPleges);
        putPart(map, "credits_discount", myDiscountValue);
        putPart(map, "level1", levelValue);
        putPart(map, "level2", oneLevel);
        putPart(map, "level3", twoLevel);
        putPart(map, "level4", thrLevel);
        putPart(map, "level5", forLevel);
        putPart(map, "level6", fivLevel);
        putPart(map, "prerogative", note);
        putPart(map, "cardnum", num);
        putPart(map, "service_phone", phone);
        putPart(map, "description", desc);
        putPart(map, "tel_activate", "1");
        putPart(map, "name_activate", nameValue);
        putPart(map, "bir_activate", birthdayValue);
        putPart(map, "token", session.getToken());
        putPart(map, "timestamp", timestamp);
        // The sign puts id right after the token. The other inputs repeat those of createVipCard.
        putPart(map, "sign", ViewUtils.getSign(
                "token=" + session.getToken(),
                "id=" + id,
                "merchant_name=" + session.getName(),
                "cardname=" + title,
                "color=" + color,
                "activate_credits=" + price,
                "expense=" + ave,
                "expense_credits=" + chargingPleges,
                "credits_use=" + returnPleges,
                "credits_discount=" + myDiscountValue,
                "level1=" + levelValue,
                "level2=" + oneLevel,
                "level3=" + twoLevel,
                "level4=" + thrLevel,
                "level5=" + forLevel,
                "level6=" + fivLevel,
                "prerogative=" + note,
                "cardnum=" + num,
                "service_phone=" + phone,
                "description=" + desc,
                "tel_activate=1",
                "name_activate=" + nameValue,
                "bir_activate=" + birthdayValue,
                "timestamp=" + timestamp));

        return vipCardApis.editVipCard(map, backgroundImg);
    }


    /**
     * The card code is signed as "id", matching putIn2VipCard.
     */
    public Observable<VIPCardDetailBean> fetchVipCardDetail(String code) {
        return vipCardApis.fetchVipCardDetail(
                session.getToken(),
                code,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "id=" + code,
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Lists shops through merchantApis using only the token, sign and timestamp.
     */
    public Observable<MerchantShopBean> fetchShops() {
        return merchantApis.fetchShops(
                session.getToken(),
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "timestamp=" + timestamp),
                timestamp
        );
    }


    /**
     * Switches shop by phone number; the phone is both sent and signed.
     */
    public Observable<BaseDataBean> changeShop(String phone) {
        return merchantApis.changeShop(
                session.getToken(),
                phone,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "phone=" + phone,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }


    /**
     * Sends style, orderId and amount in that order. The sign covers all three plus the token and
     * timestamp.
     */
    public Observable<BaseBean> doRefund(String style, String orderId,
                                         String amount) {
        return payApis.doRefund(
                session.getToken(),
                style,
                orderId,
                amount,
                ViewUtils.getSign(
                        "token=" + session.getToken(),
                        "style=" + style,
                        "remark=" + orderId,
                        "price_back=" + amount,
                        "timestamp=" + timestamp
                ),
                timestamp
        );
    }
}
