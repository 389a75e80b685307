/*
 * API observer for the month-card list request that hands the returned rows to MonthCardActivity's
 * adapter on success.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCard;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class MonthCardListCallback extends ApiObserver<BaseDataList<MonthCard>> {

    final MonthCardActivity activity;

    MonthCardListCallback(MonthCardActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override // com.nortezo.pkz_jwa_sps.network.ApiObserver
    protected void onSuccess(BaseDataList<MonthCard> baseDataList) {
        // A null result or zero rows skips setItems, so the adapter keeps the items it already
        // showed instead of being emptied.
        if (baseDataList != null && baseDataList.getRows().size() > 0) {
            activity.monthCardAdapter.setItems(baseDataList.getRows());
        }
    }
}
