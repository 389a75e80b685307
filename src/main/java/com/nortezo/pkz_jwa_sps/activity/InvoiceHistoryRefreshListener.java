package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.e_2;

/**
 * 刷新监听事件
 */
class InvoiceHistoryRefreshListener implements e_2 {
    final WriteInvoiceHistoryActivity activity;

    InvoiceHistoryRefreshListener(WriteInvoiceHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Each call appends five placeholder OrderDetail(false) entries to orders. Nothing is
        // cleared, so the list grows by five per call.
        for (int i = 0; i < 5; i++) {
            activity.orders.add(new OrderDetail(false));
        }
        activity.orderAdapter.setItems(activity.orders);
        activity.refreshAfterDelay();
    }

    @Override
    public void b(i_2 refreshLayout) {
    }
}
