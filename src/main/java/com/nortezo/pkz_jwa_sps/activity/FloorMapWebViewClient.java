package com.nortezo.pkz_jwa_sps.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the floor map's links in its own WebView, shows a loading dialog while a page loads and
 * offers the refresh text when a page fails to load.
 */
class FloorMapWebViewClient extends WebViewClient {
    final FloorMapWebActivity activity;

    FloorMapWebViewClient(FloorMapWebActivity floorMapWebActivity) {
        this.activity = floorMapWebActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (this.activity.loadingDialog == null) {
            this.activity.loadingDialog = new ProgressDialog(this.activity);
        }
        this.activity.loadingDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (this.activity.loadingDialog != null && this.activity.loadingDialog.isShowing()) {
            this.activity.loadingDialog.dismiss();
        }
        // The refresh text retries the page that failed.
        this.activity.showRefreshView(failingUrl);
    }
}
