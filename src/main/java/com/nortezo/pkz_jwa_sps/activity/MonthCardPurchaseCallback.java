/*
 * After a monthly card is purchased, shows a confirmation toast and closes screens through
 * ActivityManager. How many screens close depends on the activity's monthType.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class MonthCardPurchaseCallback extends ApiObserver<Object> {
    final AddMonthCardActivity activity;

    MonthCardPurchaseCallback(AddMonthCardActivity addMonthCardActivity, Context context) {
        super(context);
        this.activity = addMonthCardActivity;
    }

    @Override
    protected void onSuccess(Object obj) {
        ToastUtils.showShort(this.activity, this.activity.getString(R.string.tips_purchase_monthly_card));
        // monthType 0 closes only the top screen. Any other value, for example 1, also closes
        // ParkingDetailActivity and SearchIndoorParkingActivity.
        if (this.activity.monthType == 0) {
            ActivityManager.getInstance().finishTopActivity();
            return;
        }
        ActivityManager.getInstance().finishTopActivity();
        ActivityManager.getInstance().finishActivity(ParkingDetailActivity.class);
        ActivityManager.getInstance().finishActivity(SearchIndoorParkingActivity.class);
    }
}
