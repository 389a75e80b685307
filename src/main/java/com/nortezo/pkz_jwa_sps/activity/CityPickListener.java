/*
 * Reacts to a city chosen in the city picker by showing its name in the home toolbar and starting
 * an asynchronous map POI search for that name, with the home activity as the search listener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.amap.api.services.poisearch.PoiSearch;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;

class CityPickListener implements OnPickListener {
    final HomeActivity activity;

    CityPickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void onLocate() {
    }

    @Override
    public void onPick(int position, City item) {
        activity.toolbarTitle.setText(item.getName());
        // The query uses the city name as the keyword, a fixed category string and an empty city
        // filter.
        activity.poiQuery = new PoiSearch.Query(item.getName(), "普通地名", "");

        // Only the first result of the first page is requested.
        activity.poiQuery.setPageSize(1);
        activity.poiQuery.setPageNum(1);
        activity.poiSearch = new PoiSearch(activity, activity.poiQuery);
        activity.poiSearch.setOnPoiSearchListener(activity);
        activity.poiSearch.searchPOIAsyn();
    }

    @Override
    public void onCancel() {
    }
}
