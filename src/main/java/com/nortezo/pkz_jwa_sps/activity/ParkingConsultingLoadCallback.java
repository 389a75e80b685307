/*
 * Replaces the items in ParkingConsultingActivity's adapter with the response rows and then
 * enables load-more on viewRefresh.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class ParkingConsultingLoadCallback extends ApiObserver<BaseDataList<ParkingConsultingData>> {

    final ParkingConsultingActivity activity;

    ParkingConsultingLoadCallback(ParkingConsultingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<ParkingConsultingData> response) {
        // A null or empty row list leaves both the adapter's current items and the load-more
        // setting unchanged.
        if (response.getRows() != null && response.getRows().size() > 0) {
            //将数据设置到适配器数据源
            activity.adapter.setItems(response.getRows());
            // Skipped when viewRefresh is null, and the adapter update has already happened by
            // then.
            if (activity.viewRefresh != null) {
                activity.viewRefresh.setEnableLoadMore(true);
            }
        }
    }
}
