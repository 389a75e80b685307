/*
 * Handles pull gestures on the list of orders that can be invoiced. Load-more appends five
 * OrderDetail items built with false, sets the list on the adapter and calls startRefresh. A
 * pull-to-refresh is ignored.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 可开发票列表刷新事件监听
 */
class InvoiceRefreshListener implements OnRefreshLoadMoreListener {
    final WriteInvoiceActivity activity;

    InvoiceRefreshListener(WriteInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The list grows by five on each pull, so 5 rows become 10 and then 15.
        for (int i = 0; i < 5; i++) {
            activity.orderDetails.add(new OrderDetail(false));
        }
        activity.adapter.setItems(activity.orderDetails);
        activity.startRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

}
