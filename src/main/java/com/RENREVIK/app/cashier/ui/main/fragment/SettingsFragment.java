/*
 * Shows the settings screen with a voice-broadcast switch, a change-password row, a clear-cache
 * row and a logout button. initData sets the switch from preferences, shows the cache size, hides
 * the info and voice rows for user type "2", and builds the clear-cache popup once. Confirming
 * that popup deletes cache files through executor, measures the cache again and posts the result
 * back to the UI thread. Password change, voice setting and logout are handed to the presenter.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.content.DialogInterface;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.SettingPresenter;
import com.RENREVIK.app.cashier.callback.EmptyContract;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.text.PrefsManager;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.widget.LineControllerView;

import java.io.File;

public class SettingsFragment extends BFragment<SettingPresenter> implements EmptyContract.View2 {

    @BindView(R.id.infoTv_settings)
    TextView infoTv_settings;
    @BindView(R.id.voiceBroadcastLcv_settings)
    LineControllerView voiceBroadcastLcv_settings;
    @BindView(R.id.refactorPwdLcv_settings)
    LineControllerView refactorPwdLcv_settings;
    @BindView(R.id.clearCacheLcv_settings)
    LineControllerView clearCacheLcv_settings;

    private MainActivity mainActivity;
    private PopupWindow popupWindow;
    /**
     * Both directories are filled in by getCacheSize and read again by the clear task.
     * externalCacheDir is assigned only while external storage is mounted, so it stays null until
     * then and otherwise keeps its last value.
     */
    private File cacheDir, externalCacheDir;

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_settings;
    }

    @Override
    protected void initData() {
        mainActivity = (MainActivity) activity;
        // Only the exact string "1" turns the switch on; any other value, including null, leaves
        // it off.
        voiceBroadcastLcv_settings.setSwitch("1".equals(PrefsManager.getInstance().getVoiceState()));
        // The listener is attached after setSwitch, so the starting value is not sent to the
        // presenter through it.
        voiceBroadcastLcv_settings.setCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.setVoicePermission(isChecked);
            }
        });
        clearCacheLcv_settings.setContent(getCacheSize());
        if ("2".equals(PrefsManager.getInstance().getUserType())) {
            infoTv_settings.setVisibility(View.GONE);
            voiceBroadcastLcv_settings.setVisibility(View.GONE);
        }
        initPopup();
        initItemClicks();
    }

    private String getCacheSize() {
        cacheDir = context.getCacheDir();
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            externalCacheDir = context.getExternalCacheDir();
        }
        // The two sizes are added. For example, 4096 bytes of internal cache and no external cache
        // give 4096 + 0 = 4096, which Formatter turns into a readable size string.
        long cacheSize = ViewUtils.getFolderSize(cacheDir) + (externalCacheDir == null ? 0 : ViewUtils.getFolderSize(externalCacheDir));
        return Formatter.formatFileSize(activity, cacheSize);
    }

    private void initPopup() {
        View popupView = ViewUtils.inflatePopupView(mainActivity, 5);
        // Tapping the popup body or the first button only closes the popup; only the second button
        // starts the clearing.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(popupWindow);
            }
        });
        ((TextView) popupView.findViewById(R.id.infoTv_pw)).setText(R.string.clear_cache);
        popupView.findViewById(R.id.btn1Tv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(popupWindow);
            }
        });
        popupView.findViewById(R.id.btn2Tv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Each directory gets its own cutoff taken at call time, so any file
                        // modified before that moment is deleted.
                        deleteFilesBefore(cacheDir, System.currentTimeMillis());
                        deleteFilesBefore(externalCacheDir, System.currentTimeMillis());
                        // Success means the re-measured size formats exactly like zero bytes. Any
                        // file left behind in either directory therefore reports failure.
                        if (Formatter.formatFileSize(activity, 0).equals(getCacheSize())) {
                            showClearCacheResult(true);
                        } else {
                            showClearCacheResult(false);
                        }
                    }
                });
            }
        });
        popupWindow = ViewUtils.createPopupWindow(mainActivity, popupView);
    }

    private void deleteFilesBefore(File file, long before) {
        // A null or non-directory argument returns quietly, which covers an external cache that
        // was never set.
        if (file == null || !file.isDirectory()) return;
        try {
            // If listFiles returns null the loop throws; the catch logs it and the rest of that
            // directory is skipped.
            for (File f : file.listFiles()) {
                if (f.isDirectory()) {
                    // Children are handled first so the directory is emptied before its own delete
                    // is tried, since File.delete does not remove a non-empty directory.
                    deleteFilesBefore(f, before);
                }
                // The comparison is strict, so a file modified in the same millisecond as the
                // cutoff is kept.
                if (f.lastModified() < before) {
                    f.delete();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showClearCacheResult(final boolean success) {
        // Views and the toast are touched through runOnUiThread because this is called from the
        // task given to executor. The shown size is measured again here rather than reused.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.dismissPopupWindow(popupWindow);
                clearCacheLcv_settings.setContent(getCacheSize());
                ToastUtil.showShort(success ? "缓存清理成功" : "缓存清理失败");
            }
        });
    }

    private void initItemClicks() {
        refactorPwdLcv_settings.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openChangePassword(activity);
            }
        });
        clearCacheLcv_settings.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.showPopupAtLocation(activity, popupWindow, clearCacheLcv_settings, Gravity.CENTER);
            }
        });
    }

    @OnClick(R.id.exitBtn_settings)
    public void exitApp() {
        ViewUtils.showConfirmDialog(mainActivity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button logs out; any other button does nothing here.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    presenter.logout(activity);
                }
            }
        });
    }

    @Override
    public void showToast(String message) {
        SnackbarUtil.showLong(voiceBroadcastLcv_settings, message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onBackPressed() {
        // Back always hands this fragment to MainActivity.switchFragment and returns true.
        mainActivity.switchFragment(this);
        return true;
    }
}
