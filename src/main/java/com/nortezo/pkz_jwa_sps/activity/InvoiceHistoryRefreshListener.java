/*
 * On load-more, appends five OrderDetail entries built with false to the history list, sets the
 * list on the adapter and calls refreshAfterDelay. A pull-to-refresh does nothing here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 刷新监听事件
 */
class InvoiceHistoryRefreshListener implements OnRefreshLoadMoreListener {
    final WriteInvoiceHistoryActivity activity;

    InvoiceHistoryRefreshListener(WriteInvoiceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Adds five per pull, for example 10 rows become 15.
        for (int i = 0; i < 5; i++) {
            activity.orders.add(new OrderDetail(false));
        }
        activity.adapter.setItems(activity.orders);
        activity.refreshAfterDelay();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }
}
