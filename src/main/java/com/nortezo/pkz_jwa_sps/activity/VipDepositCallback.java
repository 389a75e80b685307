/*
 * Reads the VIP price from the server's deposit rows into ApplyVipActivity.money, the amount
 * ApplyVipClickListener later sends, and shows it with a ¥ sign.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.VIPDeposit;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class VipDepositCallback extends ApiObserver<BaseDataList<VIPDeposit>> {
    final ApplyVipActivity activity;

    VipDepositCallback(ApplyVipActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<VIPDeposit> bean) {
        if (bean != null && bean.getRows().size() > 0) {
            for (int i = 0; i < bean.getRows().size(); i++) {
                // Each row whose value is "vip_charge_price" overwrites money, so with several
                // matches the last one wins; with none, money and the label keep their earlier
                // values.
                if (StringUtils.isEqual(bean.getRows().get(i).getValue(), "vip_charge_price")) {
                    activity.money = bean.getRows().get(i).getLabelDefault();
                    activity.tvMoney.setText("\u00a5" + StringUtils.formatMoney(activity.money));

                }
            }
        }
    }
}
