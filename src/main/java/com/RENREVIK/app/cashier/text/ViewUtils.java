package com.RENREVIK.app.cashier.text;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.RENREVIK.app.cashier.CApp;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * 工具类
 */
public class ViewUtils {

    /**
     * 签名: "name=value" 按字典序排列, 用 "&" 连接, 末尾加 "&key=" + apiKey, 取MD5(大写)
     */
    public static String getSign(String... params) {
        String[] sorted = params.clone();
        Arrays.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (String param : sorted) {
            builder.append(param).append('&');
        }
        builder.append("key=").append(CApp.apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) CApp.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
