package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Keeps the activity's page counter in step with list reloads. onLoadMore moves to the next page and
 * appends, while onRefresh resets to page 1 and reloads.
 */
class RechargeRecordRefreshListener implements OnRefreshLoadMoreListener {
    final RechargeRecordActivity activity;

    RechargeRecordRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request, so loadRecords sees the new page. For example,
        // page 2 becomes 3.
        this.activity.page += 1;
        this.activity.loadRecords(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        this.activity.page = 1;
        this.activity.loadRecords(true);
    }
}
