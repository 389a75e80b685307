/*
 * Reruns a search from the history list. The tapped keyword is put back in the search box and
 * passed to searchPoi.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class SearchHistoryClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final SearchParkingActivity activity;

    SearchHistoryClickListener(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        activity.edtSearchParking.setText(item.toString());
        // Puts the cursor after the last character of the restored keyword.
        activity.edtSearchParking.setSelection(item.toString().length());
        activity.searchPoi(item.toString());
    }
}
