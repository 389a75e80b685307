package com.nortezo.pkz_jwa_sps.activity;

import com.amap.api.services.poisearch.PoiSearch;

import d.n.a.a.h_2;
import d.n.a.c.a_2;

class CityPickListener implements h_2 {
    final HomeActivity activity;

    CityPickListener(HomeActivity homeActivity) {
        activity = homeActivity;
    }

    @Override
    public void a() {
    }

    @Override
    public void a(int position, a_2 item) {
        activity.toolbarTitle.setText(item.a());
        activity.poiQuery = new PoiSearch.Query(item.a(), "普通地名", "");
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
