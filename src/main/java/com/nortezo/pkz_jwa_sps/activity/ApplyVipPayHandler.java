/*
 * Reacts to payment-result messages posted to this Handler for ApplyVipActivity. On code 200 it
 * re-fetches the user's profile from the API on the io scheduler and hands the result to
 * UserInfoCallback on the main thread. Codes 250 and 999 are only logged, and any other code is
 * ignored.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.os.Handler;
import android.os.Message;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ApplyVipPayHandler extends Handler {

    final ApplyVipActivity activity;

    ApplyVipPayHandler(ApplyVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 200: {
                Logger.error("------支付成功");
                // 支付成功后重新获取个人信息
                ApiClient.getInstance().getUserInfo(activity.userInfo.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserInfoCallback(this, activity));
                break;
            }
            case 250:
                Logger.error("------支付结果确认中");
                break;
            case 999:
                Logger.error("------支付宝支付失败");
                break;
            default:
                break;
        }
    }
}
