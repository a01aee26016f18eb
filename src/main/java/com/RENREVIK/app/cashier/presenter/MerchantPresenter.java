/*
 * Handles the card screen of a VipCardDetailContract view. It uploads card details with a logo
 * image to create or edit a card, and it loads card details and a coupon logo URL. It also gates
 * opening the camera or album on a Boolean from the image picker. The create and edit calls wrap
 * the logo File as a multipart part named "logoimg" and pass it after the text fields. Each
 * request is registered through addSubscription and runs under the shared RxSchedulers
 * transformer. A "success" code routes to a view method; other codes show the server message or a
 * failure toast, and thrown errors show a toast.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.bean.VIPCardDetailBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.VipCardDetailContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.a.a.b_2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class MerchantPresenter extends BasePresenter<VipCardDetailContract.View2>
        implements VipCardDetailContract.Presenter {
    private CashierApi api;

    MerchantPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * The twenty string fields are forwarded to editVipCard in the order received, with sessionId
     * second. Their positions must match the api signature, because all of them are plain strings
     * and a swapped pair still compiles.
     */
    @Override
    public void updateMerchant(String cardField0, String sessionId, String cardField2, String cardField3, String cardField4, String cardField5, String cardField6, String cardField7, String cardField8, String cardField9, String cardField10, String cardField11, String cardField12, String cardField13, String cardField14, String cardField15, String cardField16, String cardField17, String cardField18, String cardField19, File logo) {
        // The whole File becomes the part body with media type multipart/form-data. The filename
        // sent is logo.getName(), so a logo at /cache/a.jpg goes out as a.jpg under the field
        // logoimg.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logo);
        MultipartBody.Part body = MultipartBody.Part.createFormData("logoimg", logo.getName(), requestFile);
        addSubscription(api.editVipCard(cardField0,sessionId,cardField2,cardField3,cardField4,cardField5,cardField6,cardField7,cardField8,cardField9,cardField10,cardField11,cardField12,cardField13,cardField14,cardField15,cardField16,cardField17,cardField18,cardField19,body)
        .compose(RxSchedulers.applySchedulers()).subscribe(new Action1<BaseBean>() {
            @Override
            public void call(BaseBean baseBean) {
                onResult(baseBean);
            }

            public void onResult(BaseBean baseBean) {
                if ("success".equals(baseBean.getCode())) {
                    // A successful edit is routed to showDeleteResult with the whole bean.
                    view.showDeleteResult(baseBean);
                } else {
                    view.showToast(baseBean.getMsg());
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onError(throwable);
            }

            public void onError(Throwable throwable) {
                // The stack trace is printed before the toast so that the cause reaches the log.
                throwable.printStackTrace();
                view.showToast("修改失败");
            }
        }));

    }

    @Override
    public void loadVipCard(String sessionId) {
        addSubscription(api.fetchVipCardDetail(sessionId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<VIPCardDetailBean>() {
                    @Override
                    public void call(VIPCardDetailBean vipCardDetailBean) {
                        onResult(vipCardDetailBean);
                    }

                    public void onResult(VIPCardDetailBean vipCardDetailBean) {
                        if ("success".equals(vipCardDetailBean.getCode())) {
                            view.showVipCardDetail(vipCardDetailBean.getData());
                        } else {
                            view.showToast("获取数据失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("获取数据失败");
                    }
                }));
    }

    @Override
    public void checkStoragePermission(b_2 imagePicker, int type) {
        // type is read inside the anonymous class, which is allowed because the parameter is
        // effectively final.
        addSubscription(imagePicker.b(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                onResult(aBoolean);
            }

            public void onResult(Boolean aBoolean) {
                if (aBoolean) {
                    if (type==0) {
                        view.openCamera();
                    }else {
                        view.openAlbum();
                    }
                } else {
                    view.showToast("选取图片需要文件写入和图片权限");
                }
            }
        }));
    }

    @Override
    public void createMerchant(String cardField0, String sessionId, String cardField2, String cardField3, String cardField4, String cardField5, String cardField6, String cardField7, String cardField8, String cardField9, String cardField10, String cardField11, String cardField12, String cardField13, String cardField14, String cardField15, String cardField16, String cardField17, String cardField18, File logo) {
        //创建RequestBody对象，其中包含上传文件的Headers和Body等信息
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logo);
//MultipartBody.Part是Retrofit2.0中接收文件的标志类
        MultipartBody.Part body = MultipartBody.Part.createFormData("logoimg", logo.getName(), requestFile);
        addSubscription(api.createVipCard(cardField0,sessionId,cardField2,cardField3,cardField4,cardField5,cardField6,cardField7,cardField8,cardField9,cardField10,cardField11,cardField12,cardField13,cardField14,cardField15,cardField16,cardField17,cardField18,body)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onResult(baseBean);
                    }

                    public void onResult(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())) {
                            view.showResult(baseBean);
                        } else {
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    // Unlike the edit path, this error handler does not print the throwable; it
                    // only shows a toast.
                    public void onError(Throwable throwable) {
                        view.showToast("创建失败");
                    }
                }));
    }

    @Override
    public void loadCouponLogo() {
        addSubscription(api.fetchCouponLogo().
                compose(RxSchedulers.applySchedulers())
                .subscribe(new Action1<CouponLogoBean>() {
                    @Override
                    public void call(CouponLogoBean couponLogoBean) {
                        onResult(couponLogoBean);
                    }

                    public void onResult(CouponLogoBean couponLogoBean) {
                        // The logo is shown only for a "success" code with a logo_url that is
                        // neither null nor empty. In every other case nothing is shown and no
                        // toast appears.
                        if ("success".equals(couponLogoBean.getCode())
                                && !TextUtils.isEmpty(couponLogoBean.getData().getLogo_url())) {
                            view.showMerchantLogo(couponLogoBean.getData().getLogo_url());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        view.showToast("获取商户logo失败");
                    }
                }));
    }
}
