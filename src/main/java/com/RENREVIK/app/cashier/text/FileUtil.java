/*
 * Picks one directory at class load, stored in the static dir field, for app file storage, and
 * offers a check on whether external storage is mounted.
 */
package com.RENREVIK.app.cashier.text;

import android.os.Environment;
import android.util.Log;

import com.RENREVIK.app.cashier.CApp;

import java.io.File;

public class FileUtil {
    public static File dir;

    static {
        // If external storage is not mounted, dir falls back to internal files storage; otherwise
        // it uses the app-specific external cache. Because this runs only once, later mount
        // changes do not move dir.
        if (!isExternalStorageMounted()) {
            dir = CApp.getInstance().getFilesDir();
        } else {
            dir = CApp.getInstance().getExternalCacheDir();
        }
    }

    public static boolean isExternalStorageMounted() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else {
            Log.e("FileUtil", "ExternalStorage not mounted");
            return false;
        }
    }

}
