/*
 * Stand-in for com.tencent.mm.opensdk.openapi.IWXAPIEventHandler of the WeChat open SDK, a billing
 * service that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The app's side of IWXAPI.handleIntent: it is handed WeChat's answers.
 */
public interface IWXAPIEventHandler {

    void onResp(BaseResp resp);
}
