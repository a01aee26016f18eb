/*
 * Handles three actions of the about screen for a PaymentStatusContract.View2: placing a phone
 * call, asking the server for a newer app version, and starting an APK download. checkVersion
 * stores the update's download URL in a field, and downloadApk later passes that field to the
 * view. The URL is null until a checkVersion call finds a higher version code. Both actions that
 * hinge on permissions.b branch on the Boolean it emits. All three methods hand their Rx
 * subscription to addSubscription.
 */
package com.RENREVIK.app.cashier.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.VersionBean;
import com.RENREVIK.app.cashier.model.http.CashierApi;
import com.RENREVIK.app.cashier.callback.PaymentStatusContract;
import com.RENREVIK.app.cashier.text.RxSchedulers;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.a.a.b_2;

import rx.Subscription;
import rx.functions.Action1;

public class AboutPresenter extends BasePresenter<PaymentStatusContract.View2> implements PaymentStatusContract.Presenter {

    private CashierApi apiService;
    /**
     * Set only by checkVersion when the server's version code is higher. It is null until then and
     * is left unchanged when a check finds no update.
     */
    private String downloadUrl;

    AboutPresenter(CashierApi apiService) {
        this.apiService = apiService;
    }

    public void callPhone(b_2 permissions) {
        requestCallPermission(permissions);
    }

    private void requestCallPermission(final b_2 permissions) {
        // The Boolean emitted for the CALL_PHONE string picks the branch: true dials the number,
        // and false shows a fixed toast.
        Subscription subscribe = permissions.b(new String[]{"android.permission.CALL_PHONE"}).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    // The application context is used, not an activity. Android requires
                    // FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
                    // context, which is why the flag is set below.
                    Context mContext = CApp.getInstance().getApplicationContext();
                    // The number comes from the R.string.tel resource and is parsed as the URI for
                    // ACTION_CALL.
                    Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse(mContext.getString(R.string.tel)));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    view.showToast("打电话需要权限");
                }
            }
        });
        addSubscription(subscribe);
    }

    /**
     * versionCode is the caller's version code. Only the first entry of the server's list is
     * compared against it.
     */
    public void checkVersion(final int versionCode) {
        Subscription subscribe = apiService.fetchVersion().compose(RxSchedulers.<VersionBean>applySchedulers())
                .subscribe(new Action1<VersionBean>() {
                    @Override
                    public void call(VersionBean versionBean) {
                        // An empty list, or a version code that is not an integer, throws here.
                        // RxJava routes that exception to the error handler below, which shows a
                        // toast.
                        VersionBean.DataBean dataBean = versionBean.getData().get(0);
                        int newVersionCode = Integer.parseInt(dataBean.getVersionCode());
                        // Only a strictly lower code triggers an update. With versionCode 3 and a
                        // server code of "4", the dialog text is built. With "3", the
                        // latest-version toast is shown instead.
                        if (versionCode < newVersionCode) {
                            downloadUrl=dataBean.getApk_url();
                            // The change log contains the literal two-character sequences
                            // backslash-r and backslash-n. replace turns each such pair into a
                            // real CR LF, so the update text shows line breaks.
                            String warningContent = "版本更新: v" + dataBean.getVersionName() + "\r\n" + "更新内容:\r\n"
                                    + dataBean.getChange_log().replace("\\r\\n","\r\n");
                            view.showUpdate(warningContent);
                        } else {
                            ToastUtil.showLong(R.string.is_latest_version);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // a failed version check tells the user with a toast
                        view.showToast("检查更新失败");
                    }
                });
        addSubscription(subscribe);
    }

    public void downloadApk(b_2 permissions) {
        // This uses the same Boolean pattern as the call flow, for the WRITE_EXTERNAL_STORAGE
        // string. On true the view receives downloadUrl as the last update-finding checkVersion
        // left it.
        Subscription subscribe = permissions.b(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    view.startDownload(downloadUrl);
                } else {
                    view.showToast("下载应用需要文件写入权限");
                }
            }
        });
        addSubscription(subscribe);
    }
}
