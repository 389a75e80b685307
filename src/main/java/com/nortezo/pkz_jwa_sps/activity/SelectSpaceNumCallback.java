/*
 * Takes the first plate from a successful plate-list reply and stores its id as the activity's
 * plateNumber.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

class SelectSpaceNumCallback extends ApiObserver<BaseDataList<PlateNum>> {

    final SelectSpaceNumActivity activity;

    SelectSpaceNumCallback(SelectSpaceNumActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<PlateNum> data) {
        // Only the first row is used. Null data or an empty list leaves plateNumber unchanged. A
        // non-null reply must return non-null rows.
        if (data != null && data.getRows().size() > 0) {
            PlateNum plateNum = data.getRows().get(0);
            activity.plateNumber = plateNum.getPlaId();
            // Calls toString on activity.parking, which throws NullPointerException if parking is
            // null.
            Logger.debug("lihua =====>" + activity.parking.toString());

        }
    }
}
