/*
 * Stand-in for the WeChat open SDK's IWXAPI implementation (com.tencent.mm.opensdk.openapi), a
 * billing service that can't be had here. It is a stand-in: no WeChat app is reached and nothing
 * is paid. sendReq accepts a well-formed request (answers true) but no payment result ever comes
 * back, so the app's "com.nortezo.pkz_jwa_sps.wxpaysuccess" broadcast is never sent: WeChat
 * payments stay unpaid. A test wanting the paid path sends that broadcast itself.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

final class WXApiImplV10 implements IWXAPI {

    private final Context context;
    private String appId;

    WXApiImplV10(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        return req != null && req.checkArgs();
    }
}
