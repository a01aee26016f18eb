/*
 * Runs the merchant application screen. It asks for storage and camera access, posts the
 * merchant's text details, and then uploads licence, ID-card and shop photos as multipart
 * requests. Only a submission whose reply code is not "error" goes on to uploadCertificates, which
 * starts the photo request and the ID-card request without waiting between them. Three boolean
 * flags record which of the three requests has finished. Each callback sets its flag before it
 * calls view.showSwitch, so isAllUploaded turns true only after the last of the three returns.
 * Every subscription goes through addSubscription from BasePresenter.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;
import android.support.v4.util.ArrayMap;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.SwitchContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.a.a.b_2;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * description: 商户信息提交和收款资料Presenter
 */

public class MerchantCertPresenter extends BasePresenter<SwitchContract.View2>
        implements SwitchContract.Presenter {
    /**
     * Supplied by MerchantCertPresenterFactory through the package-private constructor; every
     * request in this class is made through it.
     */
    private CashierApi api;
    // each flag is set once its request has finished, whether it succeeded or not
    private boolean basicInfoSubmitted;
    /**
     * Set by whichever of the two photo requests uploadCertificates sends, chosen by type.
     */
    private boolean headerPhotosUploaded;
    /**
     * Set by the ID-card request, which uploadCertificates sends for every type.
     */
    private boolean idCardUploaded;

    MerchantCertPresenter(CashierApi api) {
        this.api = api;
    }

    /**
     * The handler subscribes to the Boolean that permissions.b emits for write-storage and camera.
     * When that value is true, type 0 calls view.refresh and any other type calls
     * view.onCertPermissionGranted. When it is false, a fixed toast is shown instead.
     */
    @Override
    public void requestStoragePermission(b_2 permissions, final int type) {
        addSubscription(permissions.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean aBoolean) {
                                   if (aBoolean) {
                                       if (type == 0)
                                           view.refresh();
                                       else
                                           view.onCertPermissionGranted();
                                   } else {
                                       view.showToast("上传证件需要文件写入和拍照权限");
                                   }
                               }
                           }
                ));
    }

    /**
     * Sends the fourteen text fields to doSelfApply. type and imgsFile are not sent here; they are
     * final so the success callback can pass them on to uploadCertificates, which means the images
     * go up only after the text details get a reply without the "error" code.
     */
    @Override
    public void submitMerchantInfo(String name, String tel, String legalName, String legalIdNo,
                                   String bankCardNo, String bankName, String branch,
                                   String address, String province, String city, String district,
                                   String contact, String contactTel, String remark, final String type,
                                   final ArrayMap<String, File> imgsFile) {
        addSubscription(api.doSelfApply(name, tel, legalName, legalIdNo, bankCardNo, bankName, branch, address, province, city, district, contact, contactTel, remark)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        // The flag is set before the code check, so a rejected submission still
                        // counts as finished in isAllUploaded.
                        basicInfoSubmitted = true;
                        // "error" is the only rejected code. Any other code, including null, takes
                        // the upload branch, because "error".equals(null) is false.
                        if ("error".equals(baseBean.getCode())) {
                            view.showToast(baseBean.getMsg());
                            ToastUtil.showLong("提交资料失败,请重新提交");
                            // Forces the switch off without reading the flags.
                            view.showSwitch(false);
                        } else {
                            // On a first call the photo and ID-card flags are still false here, so
                            // this passes false. The callbacks inside uploadCertificates evaluate
                            // it again as each request finishes.
                            view.showSwitch(isAllUploaded());
                            uploadCertificates(type, imgsFile);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request also marks the text step finished, but
                        // uploadCertificates is not called on this path, so the two upload flags
                        // keep whatever value they had.
                        basicInfoSubmitted = true;
                        view.showSwitch(isAllUploaded());
                        view.showToast("提交资料失败");
                    }
                }));
    }

    /**
     * All parts are built before any request starts. imgsFile must therefore map bus_license_cert,
     * id_card_1_cert and id_card_2_cert, plus mt_cert for type "1" or inner_1_cert to inner_3_cert
     * otherwise. A missing key makes get return null, and the getName call on it throws before
     * either request is subscribed.
     */
    @Override
    public void uploadCertificates(String type, ArrayMap<String, File> imgsFile) {
        // Each part pairs a form field name with the file stored under a map key, using the file's
        // own name as the filename. The licence part is sent with whichever photo request the type
        // selects.
        MultipartBody.Part license = MultipartBody.Part.createFormData("business_license", imgsFile.get("bus_license_cert").getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("bus_license_cert")));
        MultipartBody.Part frontIdCard = MultipartBody.Part.createFormData("positive_id_card_img", imgsFile.get("id_card_1_cert").getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("id_card_1_cert")));
        MultipartBody.Part backIdCard = MultipartBody.Part.createFormData("id_card_img", imgsFile.get("id_card_2_cert").getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("id_card_2_cert")));
        // type "1" sends one storefront photo, any other type three interior photos
        if ("1".equals(type)) {
            MultipartBody.Part storefrontPhoto = MultipartBody.Part.createFormData("header_interior_img1", imgsFile.get("mt_cert").getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("mt_cert")));
            addSubscription(api.uploadDoorImages(storefrontPhoto, license)
                    .compose(RxSchedulers.<BaseBean>applySchedulers())
                    .subscribe(new Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean baseBean) {
                            // Both the success and the failure callback set this flag, so a failed
                            // photo upload still lets the switch turn on once the other two
                            // requests are done.
                            headerPhotosUploaded = true;
                            view.showSwitch(isAllUploaded());
                            // The server message is shown without checking its code, so a rejected
                            // upload still counts as finished.
                            ToastUtil.showLong(baseBean.getMsg());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            headerPhotosUploaded = true;
                            view.showSwitch(isAllUploaded());
                            view.showToast("门头证件照上传失败");
                        }
                    }));
        } else {
            // The three interior photos fill header_interior_img1 to img3, and the first reuses
            // the field name that the storefront branch uses.
            MultipartBody.Part storefrontPhoto1 = MultipartBody.Part.createFormData("header_interior_img1", imgsFile.get("inner_1_cert").getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("inner_1_cert")));
            MultipartBody.Part storefrontPhoto2 = MultipartBody.Part.createFormData("header_interior_img2", imgsFile.get("inner_2_cert").getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("inner_2_cert")));
            MultipartBody.Part storefrontPhoto3 = MultipartBody.Part.createFormData("header_interior_img3", imgsFile.get("inner_3_cert").getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), imgsFile.get("inner_3_cert")));
            addSubscription(api.uploadMerchantImages(storefrontPhoto1, storefrontPhoto2, storefrontPhoto3, license)
                    .compose(RxSchedulers.<BaseBean>applySchedulers())
                    .subscribe(new Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean baseBean) {
                            headerPhotosUploaded = true;
                            view.showSwitch(isAllUploaded());
                            ToastUtil.showLong(baseBean.getMsg());
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            headerPhotosUploaded = true;
                            view.showSwitch(isAllUploaded());
                            view.showToast("内景照上传失败");
                        }
                    }));
        }
        // This request is subscribed right after the photo request, without waiting for it, so
        // their callbacks may arrive in either order. The flags make that order irrelevant to the
        // final showSwitch value.
        addSubscription(api.uploadIdCard(frontIdCard, backIdCard)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        idCardUploaded = true;
                        view.showSwitch(isAllUploaded());
                        ToastUtil.showLong(baseBean.getMsg());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        idCardUploaded = true;
                        view.showSwitch(isAllUploaded());
                        view.showToast("身份证上传失败");
                    }
                }));
    }

    /**
     * True only when all three flags are set. For example, with the text and ID-card steps
     * finished and photos pending, true && false && true gives false.
     */
    private boolean isAllUploaded() {
        return basicInfoSubmitted && headerPhotosUploaded && idCardUploaded;
    }
}
