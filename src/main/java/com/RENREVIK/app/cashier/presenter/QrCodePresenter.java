/*
 * Drives a QR-code screen for an ErrorContract.View2. It fetches the merchant logo and sends QR
 * content to the putInCouponQrCode endpoint. It calls view.showEmpty when the Boolean emitted by
 * permissions.b for the WRITE_EXTERNAL_STORAGE string is true. Both server calls treat only the
 * code "success" as success. Otherwise the server's own text becomes a toast, and network errors
 * show fixed toasts. All three methods register their subscription with addSubscription.
 */
package com.RENREVIK.app.cashier.presenter;

import com.RENREVIK.app.cashier.model.bean.BaseDataBean;
import com.RENREVIK.app.cashier.model.bean.CouponLogoBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.ErrorContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.a.a.b_2;

import rx.Subscription;
import rx.functions.Action1;

public class QrCodePresenter extends BasePresenter<ErrorContract.View2> implements ErrorContract.Presenter {

    private CashierApi apiService;

    /**
     * The api is stored for loadMerchantLogo and deliverQrCode. saveQrCodeImage does not use it.
     */
    QrCodePresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    /**
     * On true only view.showEmpty is called, and no image is handled in this presenter. On false a
     * fixed toast is shown.
     */
    public void saveQrCodeImage(b_2 permissions) {
        Subscription subscribe = permissions.b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    view.showEmpty();
                } else {
                    view.showToast("保存图片需要文件写入权限");
                }
            }
        });
        // The permission subscription is registered the same way as the network calls.
        addSubscription(subscribe);
    }

    /**
     * Fetches the merchant logo.
     */
    public void loadMerchantLogo() {
        Subscription subscribe = apiService.fetchCouponLogo().compose(RxSchedulers.<CouponLogoBean>applySchedulers())
                .subscribe(new Action1<CouponLogoBean>() {
                    @Override
                    public void call(CouponLogoBean couponLogoBean) {
                        // On "success" the logo URL goes to showMerchantLogo. Otherwise the server's msg
                        // is shown as a toast, and a network error shows a fixed toast.
                        if("success".equals(couponLogoBean.getCode())){
                            view.showMerchantLogo(couponLogoBean.getData().getLogo_url());
                        }else{
                            view.showToast(couponLogoBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showToast("获取商户logo失败");
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * content is passed unchanged to putInCouponQrCode. The presenter neither encodes nor checks
     * it.
     */
    public void deliverQrCode(String content) {
        Subscription subscribe = apiService.putInCouponQrCode(content)
                .compose(RxSchedulers.<BaseDataBean>applySchedulers())
                .subscribe(new Action1<BaseDataBean>() {
                    @Override
                    public void call(BaseDataBean baseDataBean) {
                        // On success the server's data text goes to showQrCode. Otherwise the
                        // same field is shown as a toast.
                        if("success".equals(baseDataBean.getCode())){
                            view.showQrCode(baseDataBean.getData());
                        }else{
                            view.showToast(baseDataBean.getData());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // A transport failure prints the stack trace and shows a fixed message.
                        // This is separate from the server-text toast above.
                        view.showToast("二维码投放失败");
                    }
                });
        addSubscription(subscribe);
    }

}
