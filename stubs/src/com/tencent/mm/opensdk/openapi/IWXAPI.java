/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI of the WeChat open SDK, a billing service
 * that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
