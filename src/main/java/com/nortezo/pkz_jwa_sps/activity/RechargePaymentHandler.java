/*
 * Acts on payment-result messages by their what code, as each branch's log text names it: 999 is a
 * failure and 250 is awaiting confirmation. On 200 (success) it re-fetches the user on an io
 * thread and delivers the result on the main thread to RechargeUserInfoCallback.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.os.Handler;
import android.os.Message;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class RechargePaymentHandler extends Handler {
  final RechargeActivity activity;

  /**
   * Handler's no-argument constructor binds to the Looper of the thread that creates this object.
   */
  RechargePaymentHandler(RechargeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message value) {
    super.handleMessage(value);
    // Codes other than 999, 200 and 250 fall through with no action.
    switch (value.what){
      case 999:
        Logger.error("------支付宝支付失败");
        break;
        case 200:
          // 支付成功
          Logger.error("------支付成功");
          //  刷新用户信息
          ApiClient.getInstance().getUserInfo(activity.userInfo.getId())
                  .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new RechargeUserInfoCallback(this, RechargePaymentHandler.this.activity));
        break;
      case 250:
        // 待确认
        Logger.error("------支付结果确认中");
        break;
    }
  }
}
