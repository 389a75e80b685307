/*
 * Handles a tap on a place search result. The title goes into the search history, the history view
 * is reloaded, and nearby parking is looked up around that place.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class PoiItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final SearchParkingActivity activity;

    PoiItemClickListener(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        PoiItem poi = (PoiItem)item;
        activity.historyKeywords.add(poi.getTitle());
        // The history is reloaded right after the add, so the new keyword appears at once.
        activity.loadHistory();
        activity.requestNearbyParking(poi);
    }
}
