/*
 * Handles the reply to the parking query on the indoor search screen. Old results are cleared
 * first. A reply with at least one row hides the no-data text and history, shows the list and
 * gives it the rows. A null or empty reply shows the no-data text and history and hides the list.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

/**
 * 查询车位
 */
class SearchParkingSubscriber extends ApiObserver<BaseDataList<Parking>> {

    final SearchIndoorParkingActivity activity;

    SearchParkingSubscriber(SearchIndoorParkingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<Parking> response) {
        activity.parkingResults.clear();
        // A reply with 0 rows keeps the list cleared above, so the hidden list holds no results
        // from an earlier query.
        if (response != null && response.getRows().size() > 0) {
            activity.tvNoData.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.searchHistory.setVisibility(View.GONE);
            activity.parkingResults = response.getRows();
            activity.parkingAdapter.setItems(activity.parkingResults);
        } else {
            activity.tvNoData.setVisibility(View.VISIBLE);
            activity.searchHistory.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
