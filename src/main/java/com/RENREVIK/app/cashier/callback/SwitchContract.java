/*
 * Gives the presenter calls to request storage permission through b_2 with an int type, submit
 * merchant details with images, or upload certificates alone. The view shows a switch, refreshes,
 * or handles a granted certificate permission.
 */
package com.RENREVIK.app.cashier.callback;

import android.support.v4.util.ArrayMap;

import com.RENREVIK.app.cashier.base.BaseView;
import com.RENREVIK.app.cashier.presenter.PresenterLifecycle;
import com.a.a.b_2;

import java.io.File;

public interface SwitchContract {
    interface View2 extends BaseView {
        void showSwitch(boolean check);
        void refresh();
        void onCertPermissionGranted();
    }
    interface Presenter extends PresenterLifecycle<View2> {
        void requestStoragePermission(b_2 permissions, int type);
        /**
         * Fourteen strings come before type and imgsFile; uploadCertificates shares only those
         * last two.
         */
        void submitMerchantInfo(String name, String province, String city, String county,
                String address, String industry, String operatorName, String idNumber,
                String accountType, String accountName, String bankName, String branch,
                String bankAccountNo, String referrer, String type, ArrayMap<String, File> imgsFile);
        void uploadCertificates(String type, ArrayMap<String, File> imgsFile);
    }
}
