/*
 * Clear action for the search history list: it empties the SearchHistoryAdapter2 it was built
 * with, then passes an empty string to ParkingPrefs.setRecord.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;

class ClearHistoryClickListener implements View.OnClickListener {
    final SearchHistoryAdapter2 adapter;

    ClearHistoryClickListener(SearchHistoryAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.clear();
        ParkingPrefs.setRecord("");
    }
}
