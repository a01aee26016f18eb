/*
 * Drives the coupon screens: expiring, creating, editing and loading a coupon, fetching the
 * merchant logo, placing a coupon on the cashier, and gating image picking on the Boolean emitted
 * by a b_2 picker. The API methods share one shape: call CashierApi, compose with
 * RxSchedulers.applySchedulers(), subscribe with result and error Action1s, and register through
 * the inherited addSubscription. Responses are judged by comparing getCode() with "success". On
 * any other code, each method except loadMerchantLogo shows a toast with text from the response.
 * Create and edit both upload the chosen image as a multipart part named "logo".
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.CouponDetailBean;
import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.CouponDetailContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.a.a.b_2;

import java.io.File;
import java.text.SimpleDateFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class CouponPresenterImpl extends BasePresenter<CouponDetailContract.View2> implements CouponDetailContract.Presenter {

    /**
     * Set only by the constructor; every API-backed method reads it.
     */
    private CashierApi apiService;

    /**
     * Package-private constructor, reached through CouponPresenterImplFactory in this package.
     */
    CouponPresenterImpl(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * Marks a coupon invalid on the server. On success the server's data text is toasted through
     * ToastUtil and the view is told there is no data left; any other code shows that text through
     * the view instead.
     */
    @Override
    public void expireCoupon(String couponId) {
        addSubscription(apiService.setCouponInvalid(couponId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                               @Override
                               public void call(BaseDataBean couponDetailBeanBaseBean) {
                                   handleResult(couponDetailBeanBaseBean);
                               }

                               public void handleResult(BaseDataBean couponDetailBeanBaseBean) {
                                   // A null code fails the equals test and takes the else branch,
                                   // so it is treated as a failure.
                                   if ("success".equals(couponDetailBeanBaseBean.getCode())) {
                                       ToastUtil.showShort(couponDetailBeanBaseBean.getData());
                                       view.showNoData();
                                   } else
                                       view.showToast(couponDetailBeanBaseBean.getData());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            // Only the fixed toast is shown; unlike the other error handlers in
                            // this file, the throwable is not printed.
                            public void handleError(Throwable throwable) {
                                view.showToast("设置失效失败");
                            }
                        })
        );
    }

    //pickImage
    public void pickImage(b_2 picker, final int m) {
        // When true is emitted, m picks the follow-up: 0 calls openCamera and any other value
        // calls openAlbum. A false value shows a toast instead.
        addSubscription(picker.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    // Unlike the API calls, this chain is not composed with
                    // RxSchedulers.applySchedulers(), so the callback runs on whatever thread the
                    // picker's observable emits on.
                    @Override
                    public void call(Boolean aBoolean) {
                        handleResult(aBoolean);
                    }

                    public void handleResult(Boolean aBoolean) {
                        if (aBoolean) {
                            if (m == 0)
                                view.openCamera();
                            else
                                view.openAlbum();
                        } else {
                            view.showToast("选取图片需要文件写入和图片权限");
                        }
                    }
                })
        );
    }


    /**
     * Uploads a new coupon: the text fields go as separate arguments to CashierApi.createCoupon
     * and the image as the "logo" part. file must be non-null, since file.getName() is read before
     * any request is built. Success toasts the server text and calls clearCoupons; a non-success
     * code toasts that text through the view.
     */
    public void createCoupon(File file, String samount, String sdesc, String sinstruction, String sreleaseNum, String sbeginTimeStr, String sendTimeStr, String suserType, String skeyword, String slimit) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The part's filename is the file's own name and its body is the file content with media
        // type multipart/form-data; OkHttp reads the file when the body is written, so it must
        // still be readable when the request runs.
        MultipartBody.Part body = MultipartBody.Part.createFormData("logo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        addSubscription(apiService.createCoupon(samount, sdesc, sinstruction, sreleaseNum, sbeginTimeStr, sendTimeStr, suserType, skeyword, slimit, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                               @Override
                               public void call(BaseDataBean baseDataBean) {
                                   handleResult(baseDataBean);
                               }

                               public void handleResult(BaseDataBean bean) {
                                   if ("success".equals(bean.getCode())) {
                                       ToastUtil.showShort(bean.getData());
                                       view.clearCoupons();
                                   } else
                                       view.showToast(bean.getData());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                // Transport or parsing errors end here, and the toast asks the
                                // user to pick the image again.
                                view.showToast("创建优惠券失败,请重新选择图片");
                            }
                        })
        );
    }

    /**
     * Edits coupon id with the same fields and multipart logo as createCoupon, but through
     * editCoupon; a logo file is needed even when only text changes, because file.getName() is
     * read unconditionally.
     */
    @Override
    public void updateCoupon(File file, String id, String samount, String sdesc, String sinstruction, String sreleaseNum, String sbeginTimeStr, String sendTimeStr, String suserType, String keyword, String slimit) {
        MultipartBody.Part body = MultipartBody.Part.createFormData("logo", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        addSubscription(apiService.editCoupon(id, samount, sdesc, sinstruction, sreleaseNum, sbeginTimeStr, sendTimeStr, suserType, keyword, slimit, body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                               @Override
                               public void call(BaseDataBean baseDataBean) {
                                   handleResult(baseDataBean);
                               }

                               public void handleResult(BaseDataBean bean) {
                                   if ("success".equals(bean.getCode())) {
                                       ToastUtil.showShort(bean.getData());
                                       view.clearCoupons();
                                   } else
                                       view.showToast(bean.getData());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("修改优惠券失败,请重新选择图片");
                            }
                        })
        );
    }

    /**
     * Fetches one coupon. On success its data goes to showCouponDetail; on any other code the
     * toast text comes from getMsg(), not from getData() as in the write methods.
     */
    @Override
    public void loadCouponDetail(String couponId) {
        addSubscription(apiService.fetchCouponDetail(couponId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<CouponDetailBean>() {
                               @Override
                               public void call(CouponDetailBean couponDetailBean) {
                                   handleResult(couponDetailBean);
                               }

                               public void handleResult(CouponDetailBean couponDetailBean) {
                                   if ("success".equals(couponDetailBean.getCode()))
                                       view.showCouponDetail(couponDetailBean.getData());
                                   else view.showToast(couponDetailBean.getMsg());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("获取数据失败");
                            }
                        })
        );
    }

    /**
     * Loads the merchant's logo URL for the coupon form.
     */
    @Override
    public void loadMerchantLogo() {
        addSubscription(apiService.fetchCouponLogo()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<CouponLogoBean>() {
                               @Override
                               public void call(CouponLogoBean couponLogoBean) {
                                   handleResult(couponLogoBean);
                               }

                               public void handleResult(CouponLogoBean couponLogoBean) {
                                   // Only a success code reaches the view, which gets the logo URL
                                   // through showMerchantLogo. Other codes give no feedback.
                                   if ("success".equals(couponLogoBean.getCode()))
                                       view.showMerchantLogo(couponLogoBean.getData().getLogo_url());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            // This is the only error handler in the file that calls showRetry
                            // instead of showing a toast.
                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showRetry();
                            }
                        })
        );
    }

    /**
     * Places a coupon on the cashier. Success passes the server text to showWarning rather than a
     * toast; other codes toast it, and transport errors show a fixed toast.
     */
    @Override
    public void deployCashier(String couponId) {
        addSubscription(apiService.putIn2Cashier(couponId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                               @Override
                               public void call(BaseDataBean baseBean) {
                                   handleResult(baseBean);
                               }

                               public void handleResult(BaseDataBean baseBean) {
                                   if ("success".equals(baseBean.getCode()))
                                       view.showWarning(baseBean.getData());
                                   else view.showToast(baseBean.getData());
                               }
                           }
                        , new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                handleError(throwable);
                            }

                            public void handleError(Throwable throwable) {
                                throwable.printStackTrace();
                                view.showToast("收银台投放失败");
                            }
                        })
        );
    }
}
