/*
 * Stand-in for com.tencent.mm.opensdk.openapi.WXAPIFactory of the WeChat open SDK, a billing
 * service that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApiImplV10(context, appId);
    }
}
