/*
 * Observer for the wallet screen's user-info request. On a non-null response it fills in the
 * balance, sets up the deposit text and the tvBack control by user type, and saves the response
 * through UserStore.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

// 我的钱包界面的用户信息的订阅者
class WalletUserInfoSubscriber extends ApiObserver<UserInfo> {
    final WalletActivity activity;

    WalletUserInfoSubscriber(WalletActivity activity, Context context, boolean showLoading){
        super(context, showLoading);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(UserInfo response) {
        if (response != null) {
            activity.tvBalance.setText("¥" + StringUtils.formatMoney(activity.userInfo.getMoney()));
            // VIP users get tvBack enabled and a further loadBalance call, while anyone else sees
            // deposit_0 with tvBack disabled.
            if (StringUtils.isEqual(activity.userInfo.getUserType(), "vip")) {
                activity.tvBack.setEnabled(true);
                activity.loadBalance();
            } else {
                activity.tvDeposit.setText(R.string.deposit_0);
                activity.tvBack.setEnabled(false);
            }

            UserStore.saveUser(activity, response);
        }
    }
}
