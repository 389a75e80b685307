/*
 * Stand-in for the WeChat open SDK's IWXAPI implementation (com.tencent.mm.opensdk.openapi), a
 * billing service that can't be had here. It is a stand-in: no WeChat app is reached and nothing
 * is paid. sendReq takes a well-formed pay request and answers it as WeChat does, by starting the
 * app's <package>.wxapi.WXPayEntryActivity with the response; handleIntent reads that response
 * back and hands it to the handler's onResp. The answer is always unpaid (ERR_USER_CANCEL).
 *
 * Test-only: setNextPayResultForTest(errCode) sets the answer of the next pay request (once), e.g.
 * ERR_OK for paid. It exists for tests alone; the app never calls it.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WXApiImplV10 implements IWXAPI {

    /** Extras of the stand-in's answer intent (its own names). */
    private static final String EXTRA_RESP_TYPE = "standin.wx.resp_type";
    private static final String EXTRA_ERR_CODE = "standin.wx.err_code";

    private static Integer nextPayResultForTest;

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
        if (req == null || !req.checkArgs() || req.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        Integer testResult = takeNextPayResultForTest();
        Intent answer = new Intent()
                .setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_RESP_TYPE, req.getType())
                .putExtra(EXTRA_ERR_CODE, testResult != null ? testResult : BaseResp.ErrCode.ERR_USER_CANCEL);
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_RESP_TYPE, 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        PayResp resp = new PayResp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
        handler.onResp(resp);
        return true;
    }

    /**
     * For tests only, never called by the app: the errCode of the next pay answer, used once.
     */
    public static synchronized void setNextPayResultForTest(Integer errCode) {
        nextPayResultForTest = errCode;
    }

    private static synchronized Integer takeNextPayResultForTest() {
        Integer result = nextPayResultForTest;
        nextPayResultForTest = null;
        return result;
    }
}
