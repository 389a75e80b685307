/*
 * Stand-in for com.tencent.mm.opensdk.constants.ConstantsAPI of the WeChat open SDK, a billing
 * service that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    /** The type of a pay request and of its response. */
    int COMMAND_PAY_BY_WX = 5;
}
