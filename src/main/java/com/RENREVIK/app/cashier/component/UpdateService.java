/*
 * Downloads an update package through the system DownloadManager and, when that download finishes,
 * opens the package installer on the result and stops. downloadId ties the steps together: -1
 * until onStartCommand enqueues once, after which later starts skip, and the completion receiver
 * registered in onCreate ignores every other download.
 */
package com.RENREVIK.app.cashier.component;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

import com.RENREVIK.app.cashier.R;

/**
 * 下载新版本安装包(extra "download_url"), 用DownloadManager在通知栏显示进度, 下载完成后打开安装界面
 */
public class UpdateService extends Service {
    private DownloadManager downloadManager;
    private long downloadId = -1;

    private final BroadcastReceiver completeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The completion broadcast fires for every DownloadManager download, so only the
            // matching id continues.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            // The result is null when the download did not succeed; the service then stops without
            // opening the installer.
            Uri apkUri = downloadManager.getUriForDownloadedFile(downloadId);
            if (apkUri != null) {
                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content Uri.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(apkUri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            }
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 已在下载时不重复下载
        if (intent != null && downloadId == -1) {
            // The "download_url" extra must be present, since Uri.parse throws on null; the file
            // is saved under a fixed name in the app's external downloads directory.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(intent.getStringExtra("download_url")))
                    .setTitle(getString(R.string.app_name))
                    .setMimeType("application/vnd.android.package-archive")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "cashier_update.apk");
            downloadId = downloadManager.enqueue(request);
        }
        // START_NOT_STICKY means that if the process is killed, the service is not recreated to
        // redeliver the intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(completeReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
