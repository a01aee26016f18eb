/*
 * Drives the add-or-edit goods screen for a GoodContract.View2 through CashierApi: it loads one
 * good's detail and the category list, saves new or edited goods, and deletes a good. Saving turns
 * two ArrayMaps of image files into one array of multipart parts, images first and description
 * pictures after them, and sends it with the text fields. Two further methods subscribe to the
 * Boolean emitted by a b_2 instance and, on that result, open the camera, album or scan view, or
 * finish the activity. Every request is registered through addSubscription, and results reach the
 * screen only through view callbacks or ToastUtil.
 */
package com.RENREVIK.app.cashier.presenter;

import android.Manifest;
import android.support.v4.util.ArrayMap;

import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.GoodContract;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.a.a.b_2;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.functions.Action1;

public class GoodEditPresenter extends BasePresenter<GoodContract.View2> implements GoodContract.Presenter {

    private CashierApi api;

    /**
     * Package-private; GoodEditPresenterFactory calls it with apiProvider.get().
     */
    GoodEditPresenter(CashierApi api) {
        this.api = api;
    }

    @Override
    public void loadGoodDetail(String goodId) {
        addSubscription(api.fetchGoodDetail(goodId)
                .compose(RxSchedulers.<GoodDetailBean>applySchedulers())
                .subscribe(new Action1<GoodDetailBean>() {
                    @Override
                    public void call(GoodDetailBean bean) {
                        // Passes bean.getData() to the view unchecked; errors only print the trace
                        // and show a fixed toast.
                        view.showGoodDetail(bean.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("获取数据失败");
                    }
                })
        );
    }

    @Override
    public void updateGood(String good_id, String category_id, String group_id,
                           String is_show_tel, String is_weight, String is_superposition, String buy_price,
                           String market_price, String stockCount, String single, String isAddCash,
                           String endTime, String isReduction, String num, String goods_name,
                           ArrayMap<String, File> images, ArrayMap<String, File> picImages) {
        // One slot per file, images first and then description pictures. With 2 images and 3
        // pictures the array has 5 parts: images at indices 0 and 1, pictures at 2, 3 and 4. With
        // both maps empty the array has length 0 and the request is still sent.
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size() + picImages.size()];
        File file;
        for (int i = 0; i < images.size(); i++) {
            // Each goodsImageKeys[i] is used both as the map lookup key and as the form-field
            // name. The loop therefore expects the map to hold exactly the first images.size()
            // keys of that array, whatever order they were put in.
            file = images.get(AppConstants.goodsImageKeys[i]);
            // Each file gets its own body typed multipart/form-data, and file.getName() becomes
            // the part's filename.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData(AppConstants.goodsImageKeys[i], file.getName(), requestBody);
        }
        for (int i = 0; i < picImages.size(); i++) {
            file = picImages.get(AppConstants.picDescKeys[i]);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The images.size() offset places picture parts after the image parts, so with 2
            // images the first picture lands at index 2.
            parts[images.size() + i] = MultipartBody.Part.createFormData(AppConstants.picDescKeys[i], file.getName(), requestBody);
        }
        // The fifteen text values are passed through in the order editGood declares them, followed
        // by the parts array.
        addSubscription(api.editGood(good_id, category_id, group_id, is_show_tel, is_weight, is_superposition,
                buy_price, market_price, stockCount, single, isAddCash, endTime, isReduction, num, goods_name, parts)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        // On success, the server's msg is toasted through ToastUtil before
                        // onGoodSaved. Any other code shows the same msg through the view instead,
                        // and onGoodSaved is not called.
                        if ("success".equals(baseBean.getCode())) {
                            ToastUtil.showShort(baseBean.getMsg());
                            view.onGoodSaved();
                        } else {
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("保存修改失败");
                    }
                })
        );
    }

    /**
     * Builds the parts exactly as updateGood does, with the same key arrays and layout. It differs
     * only in having no good_id, calling addGoods and using its own failure toast.
     */
    @Override
    public void addGood(String category_id, String group_id, String is_show_tel, String is_weight,
                        String is_superposition, String buy_price, String market_price, String stockCount,
                        String single, String isAddCash, String endTime, String isReduction,
                        String num, String goods_name, ArrayMap<String, File> images, ArrayMap<String, File> picImages) {
        MultipartBody.Part[] parts = new MultipartBody.Part[images.size() + picImages.size()];
        File file;
        for (int i = 0; i < images.size(); i++) {
            file = images.get(AppConstants.goodsImageKeys[i]);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[i] = MultipartBody.Part.createFormData(AppConstants.goodsImageKeys[i], file.getName(), requestBody);
        }
        for (int i = 0; i < picImages.size(); i++) {
            file = picImages.get(AppConstants.picDescKeys[i]);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            parts[images.size() + i] = MultipartBody.Part.createFormData(AppConstants.picDescKeys[i], file.getName(), requestBody);
        }

        addSubscription(api.addGoods(category_id, group_id, is_show_tel, is_weight, is_superposition,
                buy_price, market_price, stockCount, single, isAddCash, endTime, isReduction, num, goods_name, parts)
                .compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        if ("success".equals(baseBean.getCode())) {
                            ToastUtil.showShort(baseBean.getMsg());
                            view.onGoodSaved();
                        } else {
                            view.showToast(baseBean.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("入库失败");
                    }
                })
        );
    }

    @Override
    public void deleteGood(String goodId) {
        // Success shows a fixed toast through ToastUtil rather than the server's msg, then calls
        // onDeleteSuccess. Other codes show the server msg, and errors show a fixed toast without
        // printing a trace.
        addSubscription(api.deleteGood(goodId).compose(RxSchedulers.<BaseBean>applySchedulers())
                .subscribe(new Action1<BaseBean>() {
                               @Override
                               public void call(BaseBean bean) {
                                   if ("success".equals(bean.getCode())) {
                                       ToastUtil.showShort("删除成功");
                                       view.onDeleteSuccess();
                                   } else {
                                       view.showToast(bean.getMsg());
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   view.showToast("删除失败");
                               }
                           }
                )
        );
    }

    @Override
    public void requestStoragePermission(final AddGoodActivity activity, b_2 picker) {
        // Subscribes to the Boolean that picker.b emits for WRITE_EXTERNAL_STORAGE. True calls
        // showDelete, while false shows a toast and finishes the given activity, which is final so
        // the anonymous callback can use it.
        addSubscription(picker.b(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .subscribe(new Action1<Boolean>() {
                               @Override
                               public void call(Boolean granted) {
                                   if (granted) {
                                       view.showDelete();
                                   } else {
                                       view.showToast("需要文件写入权限");
                                       activity.finish();
                                   }
                               }
                           }, new Action1<Throwable>() {
                               @Override
                               public void call(Throwable throwable) {
                                   // Errors are only printed; neither showDelete nor finish runs.
                                   throwable.printStackTrace();
                               }
                           }
                )
        );
    }

    @Override
    public void chooseImage(b_2 imagePicker, final int type) {
        // Passes both WRITE_EXTERNAL_STORAGE and CAMERA to b and gets one Boolean back. A false
        // value shows the same toast whatever type is, and type is final so the callback can read
        // it.
        addSubscription(imagePicker.b(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // type selects the follow-up: 0 means openCamera, 1 means openAlbum, and
                            // 2 means showScanGood. Any other value does nothing, even when
                            // granted.
                            if (type == 0) {
                                view.openCamera();
                            } else if (type == 1) {
                                view.openAlbum();
                            } else if (type == 2) {
                                view.showScanGood();
                            }
                        } else {
                            view.showToast("选取图片需要文件写入和拍照权限");
                        }
                    }
                }))
        ;
    }

    @Override
    public void loadCategories() {
        addSubscription(api.fetchGoodCategories().compose(RxSchedulers.<GoodCategoryBean>applySchedulers())
                .subscribe(new Action1<GoodCategoryBean>() {
                    @Override
                    public void call(GoodCategoryBean bean) {
                        List<GoodCategoryBean.DataBean> data = bean.getData();
                        // A null or empty list shows the same toast as a failed request, so the
                        // view cannot tell the two cases apart.
                        if (data != null && data.size() > 0) {
                            view.showCategories(data);
                        } else {
                            view.showToast("获取分类失败");
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors print the trace and show the failure toast.
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        view.showToast("获取分类失败");
                    }
                })
        );
    }
}
