/*
 * Applies the owner's parking spaces from the query. When at least one space comes back, the rows
 * go to the adapter, one indicator is created per space, the count is shown and the first space is
 * bound. A null or empty reply leaves the screen as it was.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

/**
 * 查询车主所有车位信息
 */
class OwnParkingListSubscriber extends ApiObserver<BaseDataList<OwnParking>> {
    final OwnSpaceDetailActivity activity;

    OwnParkingListSubscriber(OwnSpaceDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<OwnParking> response) {
        if (response != null && response.getRows().size() > 0) {
            activity.parkingList = response.getRows();
            activity.adapter.setItems(activity.parkingList);
            // Old indicators are removed before new ones are created. A repeat query returning 3
            // spaces then shows 3 indicators, not 3 on top of an earlier set.
            activity.llIndex.removeAllViews();
            activity.createIndicators(activity.parkingList.size());
            activity.tvTotalSpace.setText(String.format(activity.getString(R.string.space_count), response.getRows().size()));
            activity.bindParking(activity.parkingList.get(0));
        }
    }
}
