/*
 * Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq of the WeChat open SDK, a billing and
 * messaging service that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.modelbase;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();

    /**
     * Whether the request carries what it needs to be sent.
     */
    public abstract boolean checkArgs();
}
