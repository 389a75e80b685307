/*
 * Stand-in for com.tencent.mm.opensdk.modelbase.BaseResp of the WeChat open SDK, a billing and
 * messaging service that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * WeChat's answer to a request, handed to the app's entry activity.
 */
public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
