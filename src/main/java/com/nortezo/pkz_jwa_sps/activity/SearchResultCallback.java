/*
 * Handles the parking search result on the search screen. A non-empty result replaces the place
 * list and history with the parking list.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class SearchResultCallback extends ApiObserver<BaseDataList<Parking>> {
    final SearchParkingActivity activity;

    SearchResultCallback(SearchParkingActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<Parking> data) {
        // A null result is caught before getRows is called.
        if (data != null && data.getRows().size() > 0) {
            activity.viewRefresh.setVisibility(View.VISIBLE);
            activity.rvSearch.setVisibility(View.VISIBLE);
            activity.rvSearchpoi.setVisibility(View.GONE);
            activity.llSearchHistory.setVisibility(View.GONE);
            activity.searchResults = data.getRows();
            activity.searchResultAdapter.setItems(activity.searchResults);
        } else {
            // An empty result only shows a toast, and the views stay as they were.
            ToastUtils.showShort(activity, activity.getString(R.string.tips_no_related_data));
        }
    }
}
