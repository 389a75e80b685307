/*
 * Takes the plate id for the add-month-card screen from the first row of the returned plate list
 * and stores it in the activity's plateId.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class PlateNumListCallback2 extends ApiObserver<BaseDataList<PlateNum>> {
    final AddMonthCardActivity activity;

    PlateNumListCallback2(AddMonthCardActivity addMonthCardActivity, Context context) {
        super(context);
        this.activity = addMonthCardActivity;
    }

    @Override
    protected void onSuccess(BaseDataList<PlateNum> baseObject) {
        // A null response or a list with no rows leaves plateId unchanged.
        if (!(baseObject == null || baseObject.getRows().size() <= 0)) {
            this.activity.plateId = baseObject.getRows().get(0).getPlaId();
        }
    }
}
