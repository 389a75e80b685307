/*
 * Handles the response listing VIP deposit settings for BackDepositActivity. On success it scans
 * every row for one whose value equals "vip_charge_price" and writes that row's default label,
 * formatted as an amount and prefixed with "¥", into the activity's tvBackMoney. A null or empty
 * response leaves the text as it was.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.VIPDeposit;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class BackDepositSubscriber extends ApiObserver<BaseDataList<VIPDeposit>> {
    final BackDepositActivity activity;

    BackDepositSubscriber(BackDepositActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<VIPDeposit> response) {
        if (response != null && response.getRows().size() > 0) {
            for (int i = 0; i < response.getRows().size(); i++) {
                // The loop does not stop at a match, so if several rows carry this value, each
                // overwrites the text and the last one is shown.
                if (StringUtils.equals(response.getRows().get(i).getValue(), "vip_charge_price")) {
                    activity.tvBackMoney.setText("¥" + StringUtils.formatAmount(response.getRows().get(i).getLabelDefault()));
                }
            }
        }
    }
}
