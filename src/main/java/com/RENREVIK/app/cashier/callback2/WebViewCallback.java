/*
 * Single-method listener through which an implementer receives a WebView instance.
 */
package com.RENREVIK.app.cashier.callback2;

import android.webkit.WebView;

/**
 * Webview回调监听
 */

public interface WebViewCallback {
    void onWebViewReady(WebView view);
}
