/*
 * API observer for the plate-number list that, on success, shows every returned row in
 * PlateNumberActivity and preselects the first row as the activity's current plateNum.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class PlateNumListCallback extends ApiObserver<BaseDataList<PlateNum>> {

    final PlateNumberActivity activity;

    PlateNumListCallback(PlateNumberActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override // com.nortezo.pkz_jwa_sps.network.ApiObserver
    protected void onSuccess(BaseDataList<PlateNum> baseDataList) {
        activity.showPlateNumbers(baseDataList.getRows());
        // With zero rows the list is still shown (empty), but plateNum keeps whatever value it had
        // before rather than being cleared.
        if (baseDataList.getRows().size() > 0) {
            activity.plateNum = baseDataList.getRows().get(0);
        }
    }
}
