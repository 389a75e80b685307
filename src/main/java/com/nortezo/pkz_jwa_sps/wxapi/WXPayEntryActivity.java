package com.nortezo.pkz_jwa_sps.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls this screen back after a payment (it finds it by this package and name). A paid
 * answer is passed on as the "com.nortezo.pkz_jwa_sps.wxpaysuccess" broadcast that the recharge
 * and VIP screens listen for; any other answer shows the failure. The screen then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        finish();
    }

    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent("com.nortezo.pkz_jwa_sps.wxpaysuccess").setPackage(getPackageName()));
            } else {
                ToastUtils.showShort(this, "支付失败");
            }
        }
    }
}
