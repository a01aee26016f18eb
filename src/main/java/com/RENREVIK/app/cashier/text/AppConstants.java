/*
 * Holds static lookup tables and paths shared across the app: icon resource arrays, storage paths,
 * and parallel arrays of string codes and names that callers read by position. All of it is set up
 * once when the class first loads. CApp.getInstance() must therefore already return a live
 * application by then, or cacheDataPath fails during class initialisation.
 */
package com.RENREVIK.app.cashier.text;

import android.os.Environment;

import com.RENREVIK.app.cashier.CApp;
import com.RENREVIK.app.cashier.R;

import java.io.File;

public class AppConstants {
    public static final int[] walletIcons = {
            R.mipmap.ic_wechat_wallet,
            R.mipmap.ic_ali_pay,
            R.mipmap.ic_union_pay,
            R.mipmap.ic_jd_wallet,
            R.mipmap.ic_bd_wallet
    };
    public static final int[] channelIcons = {
            R.mipmap.ic_c010,
            R.mipmap.ic_c020,
            R.mipmap.ic_c030,
            R.mipmap.ic_c040,
            R.mipmap.ic_c050,
            R.mipmap.ic_c060,
            R.mipmap.ic_c070,
            R.mipmap.ic_c080,
            R.mipmap.ic_c090,
            R.mipmap.ic_c100,
    };
    /**
     * Resolved once from the app's internal cache directory. netCachePath nests under it, so
     * changing this also moves the network cache.
     */
    public static final String cacheDataPath = CApp.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String netCachePath = AppConstants.cacheDataPath + "/NetCache";
    /**
     * This is built from the shared external storage root rather than an app-specific directory.
     */
    public static final String cashierDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "示例收银" + File.separator + "Cashier";
    /**
     * Unlike cashierDirPath, this carries no storage root and is only a path beginning with the
     * separator.
     */
    public static final String photoDirPath = File.separator + "示例收银" + File.separator + "photo";

    /**
     * These code arrays are read by index, so reordering or resizing one changes the value that
     * each position maps to. flagCodes holds "0" at two indexes, so both give the same code.
     */
    public static final String[] dayCodes = {"0", "1", "2", "3", "4", "5", "6"};
    public static final String[] dayOrder = {"1", "2", "3", "5", "4", "6", "7"};
    public static final String[] pairCodes = {"3", "2"};
    public static final String[] flagCodes = {"0", "0", "1"};
    /**
     * rangeCodes and periodCodes both hold an empty string at index 0.
     */
    public static final String[] rangeCodes = {"", "1", "2", "5"};
    public static final String[] periodCodes = {"", "1", "2", "3"};
    public static final String[] sortCodes = {"1", "2", "3", "4"};
    public static final String[] payModeNames = new String[]{"二维码收款", "扫一扫收款"};
    public static final String[] walletNames = new String[]{"微信", "支付宝"};

    public static final int[] dayPeriods = {7, 14, 30, 60};
    public static final String[] goodsImageKeys = {
            "goods_img1",
            "goods_img2",
            "goods_img3",
            "goods_img4",
            "goods_img5"};
    public static final String[] picDescKeys = {"pic_desc1", "pic_desc2", "pic_desc3"};
}
