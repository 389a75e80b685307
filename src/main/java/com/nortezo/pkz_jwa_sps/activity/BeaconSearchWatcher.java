/*
 * Runs a marker search on the beacon screen each time the search field's text changes, and shows
 * the result list when anything matches.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zalvania.map.map3d.model.MarkerInfo;

import java.util.List;

class BeaconSearchWatcher implements TextWatcher {
    final BeaconActivity activity;


    BeaconSearchWatcher(BeaconActivity activity) {
        this.activity = activity;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Empty text starts no search, and the list keeps whatever it showed before.
        if (!TextUtils.isEmpty(editable.toString())) {
            List<MarkerInfo> lb = activity.buildingListener.loadMarkers(editable.toString());

            // A search with no hits also leaves the list and its visibility as they were, so
            // earlier results stay shown.
            if (lb.size() > 0) {
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.spaceAdapter.setItems(lb);
            }
        }
    }
}
