/*
 * WebView client for WebViewActivity that keeps link navigation inside the same WebView.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// 使用WebView加载显示url
class WebViewUrlClient extends WebViewClient {
    final WebViewActivity activity;

    WebViewUrlClient(WebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that the load was handled here, so no external browser
        // is opened.
        return true;
    }
}
