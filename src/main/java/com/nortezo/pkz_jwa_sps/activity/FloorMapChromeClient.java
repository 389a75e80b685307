/*
 * Replaces the WebView's JavaScript alert dialogs on the floor-map screen with a short toast and a
 * debug log of the alert message.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class FloorMapChromeClient extends WebChromeClient {
    final FloorMapWebActivity activity;

    FloorMapChromeClient(FloorMapWebActivity floorMapWebActivity) {
        this.activity = floorMapWebActivity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        ToastUtils.showShort(this.activity, message);
        Logger.debug(message);
        // Returning true tells the WebView that the client handled the alert, so it shows no
        // native dialog.
        return true;
    }
}
