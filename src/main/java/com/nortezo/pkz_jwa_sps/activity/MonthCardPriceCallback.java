/*
 * Takes the monthly-card price for the add-month-card screen from the first entry of the returned
 * list and stores it in the activity's monthPrice.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCardPrice;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

import java.util.List;

class MonthCardPriceCallback extends ApiObserver<List<MonthCardPrice>> {
    final AddMonthCardActivity activity;

    MonthCardPriceCallback(AddMonthCardActivity addMonthCardActivity, Context context) {
        super(context);
        this.activity = addMonthCardActivity;
    }

    @Override
    protected void onSuccess(List<MonthCardPrice> list) {
        // A null or empty list keeps the previous monthPrice.
        if (!(list == null || list.size() <= 0)) {
            this.activity.monthPrice = list.get(0).getMonthsCardPrice();
        }
    }
}
