/*
 * Gives the good editor a presenter, bound to its view, that loads a good and the categories, and
 * adds, updates or deletes goods. It also handles storage permission and image picking through
 * b_2. The view shows the detail and the categories, and opens the camera or the album. addGood
 * and updateGood take the same fields in the same order; updateGood only puts good_id first.
 * Images go in two ArrayMap<String, File> maps, images and picImages.
 */
package com.RENREVIK.app.cashier.callback;

import android.support.v4.util.ArrayMap;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.a.a.b_2;

import java.io.File;
import java.util.List;

public interface GoodContract {
    interface View2 extends BaseView {
        void showGoodDetail(GoodDetailBean.DataBean dataBean);
        void showCategories(List<GoodCategoryBean.DataBean> dataBeans);
        void showDelete();
        void showScanGood();
        void onGoodSaved();
        /**
         * Called once the good has been deleted.
         */
        void onDeleteSuccess();
        void openAlbum();
        void openCamera();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void loadGoodDetail(String goodId);
        void updateGood(String good_id, String category_id, String group_id, String is_show_tel,
                String is_weight, String is_superposition, String buy_price, String market_price,
                String stockCount, String single, String isAddCash, String endTime,
                String isReduction, String num, String goods_name, ArrayMap<String, File> images,
                ArrayMap<String, File> picImages);
        void addGood(String category_id, String group_id, String is_show_tel, String is_weight,
                String is_superposition, String buy_price, String market_price, String stockCount,
                String single, String isAddCash, String endTime, String isReduction, String num,
                String goods_name, ArrayMap<String, File> images, ArrayMap<String, File> picImages);
        void deleteGood(String goodId);
        /**
         * Takes the concrete AddGoodActivity rather than any Activity, which ties this contract to
         * that screen.
         */
        void requestStoragePermission(AddGoodActivity activity, b_2 picker);
        /**
         * The int type goes in next to the picker; this contract does not fix its allowed values.
         */
        void chooseImage(b_2 imagePicker, int type);
        void loadCategories();
    }
}
