/*
 * Pages the gas-station POI search. Each load-more moves the activity's page counter forward, sets
 * it on the shared query, starts another asynchronous search and calls initEmpty. Pull-to-refresh
 * does nothing.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

class GasStationRefreshListener implements OnRefreshLoadMoreListener {
    final GasStationActivity activity;


    GasStationRefreshListener(GasStationActivity gasStationActivity) {
        this.activity = gasStationActivity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // For example, page 3 becomes 4 before the query is updated.
        this.activity.page = this.activity.page+ 1;
        this.activity.query.setPageNum(this.activity.page);
        this.activity.poiSearch.searchPOIAsyn();
        this.activity.initEmpty();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
