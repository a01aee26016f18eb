/*
 * Shows the app version on the about screen, starts a phone call from the customer row, and runs
 * an update check, with AboutPresenter doing the work and this class reacting through its
 * PaymentStatusContract.View2 callbacks. Tapping the version row sends the current version code to
 * presenter.checkVersion. showUpdate offers a dialog whose confirm button calls
 * presenter.downloadApk, and startDownload passes its message to UpdateService. The mainActivity
 * reference set in initData is used by the click handlers, the dialog and the back handler, so
 * initData must run before any of them.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.component.UpdateService;
import com.RENREVIK.app.cashier.presenter.AboutPresenter;
import com.RENREVIK.app.cashier.callback.PaymentStatusContract;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.LineControllerView;

public class AboutFragment extends BFragment<AboutPresenter> implements PaymentStatusContract.View2{

    @BindView(R.id.versionTv_about) TextView versionTv_about;

    @BindView(R.id.versionLcv_about) LineControllerView versionLcv_about;
    @BindView(R.id.customerLcv_about) LineControllerView customerLcv_about;

    private MainActivity mainActivity;

    @Override
    protected void initViews() {
        // Fills this fragment's injected dependencies from the fragment component.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_about;
    }

    @Override
    protected void initData() {

        // The cast requires the host activity to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) activity;
        // version_s is a format string filled with the version name, and the same text goes to
        // both the header text and the version row.
        String version = getString(R.string.version_s, ViewUtils.getVersionName());
        versionTv_about.setText(version);
        versionLcv_about.setContent(version);
        customerLcv_about.setItemClickListener(view -> presenter.callPhone(new com.a.a.b_2(mainActivity)));
        versionLcv_about.setItemClickListener(view -> {
            // The toast appears before the check starts, so the user gets feedback even if the
            // presenter's answer is slow.
            ToastUtil.showLong(R.string.check_update);
            presenter.checkVersion(ViewUtils.getVersionCode());
        });
    }

    @Override
    public void showToast(String msg) {
        SnackbarUtil.showLong(versionTv_about, msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUpdate(String msg) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("检测到新版本!");
        builder.setMessage(msg);
        builder.setNegativeButton("取消",null);
        // The negative button has a null listener, so it only dismisses the dialog; the positive
        // one starts the download through the presenter.
        builder.setPositiveButton("马上更新", (dialog, which) -> presenter.downloadApk(new com.a.a.b_2(mainActivity)));
        builder.show();
    }

    @Override
    public void startDownload(String msg) {
        // msg is put under the download_url key for UpdateService, and the service is started
        // through mainActivity.
        mainActivity.startService(new Intent(context,UpdateService.class).putExtra("download_url", msg));
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled by passing this fragment to mainActivity.switchFragment and reporting
        // true to the caller.
        mainActivity.switchFragment(this);
        return true;
    }
}
