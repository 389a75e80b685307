package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.e_2;

/**
 * Loads the next page of gas stations.
 */
class GasStationRefreshListener implements e_2 {
    final GasStationActivity activity;


    GasStationRefreshListener(GasStationActivity gasStationActivity) {
        this.activity = gasStationActivity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // The page number is bumped before the search. For example, page 1 becomes 2, and the
        // query then asks for page 2.
        this.activity.page = this.activity.page+ 1;
        this.activity.query.setPageNum(this.activity.page);
        this.activity.poiSearch.searchPOIAsyn();
        // initEmpty runs right after the search is requested, not after results arrive.
        this.activity.initEmpty();
    }

    @Override
    public void b(i_2 refreshLayout) {
    }
}
