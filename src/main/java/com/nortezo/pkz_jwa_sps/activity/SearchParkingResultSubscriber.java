/*
 * Shows a parking search reply on the indoor search screen. The old results are always cleared
 * first. With rows, the result list is shown, history and the no-data text are hidden, and the
 * rows go to the adapter. With a null or empty reply, history and the no-data text are shown and
 * the list is hidden.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

/**
 * 查询搜索结果
 */
class SearchParkingResultSubscriber extends ApiObserver<BaseDataList<Parking>> {

    final SearchIndoorParkingActivity activity;

    SearchParkingResultSubscriber(SearchIndoorParkingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<Parking> response) {
        activity.parkingResults.clear();
        if (response != null&&response.getRows().size()>0) {
            activity.tvNoData.setVisibility(View.GONE);
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.searchHistory.setVisibility(View.GONE);
            // The field is pointed at the reply's list rather than filled. The clear above
            // therefore matters on the empty branch, where the old list is left empty.
            activity.parkingResults = response.getRows();
            activity.parkingAdapter.setItems(activity.parkingResults);
        } else {
            activity.searchHistory.setVisibility(View.VISIBLE);
            activity.tvNoData.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
}
