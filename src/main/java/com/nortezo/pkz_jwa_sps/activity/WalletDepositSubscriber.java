/*
 * Observer for the wallet screen's deposit lookup. It scans the returned rows for the one whose
 * value is "vip_charge_price" and shows that row's default label as the deposit amount.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.VIPDeposit;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

// 我的钱包界面的押金数据的订阅者
class WalletDepositSubscriber extends ApiObserver<BaseDataList<VIPDeposit>> {
    final WalletActivity activity;

    WalletDepositSubscriber(WalletActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<VIPDeposit> response) {
        if (response != null && response.getRows().size() > 0) {
            // Every row is checked, so if several match, the last one sets the text; with no
            // match, the deposit text is left as it was.
            for (int i = 0; i < response.getRows().size(); i++) {
                if (StringUtils.isEqual(response.getRows().get(i).getValue(), "vip_charge_price")) {
                    // For a label of "99", the text is the deposit_yuan string, then 99, then the
                    // yuan_ string.
                    String daposit = activity.getString(R.string.deposit_yuan) + response.getRows().get(i).getLabelDefault() + activity.getString(R.string.yuan_);
                    activity.tvDeposit.setText(daposit);
                }
            }
        }
    }
}
