/*
 * Stand-in for com.tencent.mm.opensdk.modelpay.PayResp of the WeChat open SDK, a billing service
 * that can't be had here. It is a stand-in, not the SDK.
 */
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The answer to a PayReq: errCode ERR_OK when paid.
 */
public class PayResp extends BaseResp {

    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
