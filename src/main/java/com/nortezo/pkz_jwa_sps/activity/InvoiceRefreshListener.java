package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.e_2;

/**
 * 可开发票列表刷新事件监听
 */
class InvoiceRefreshListener implements e_2 {
    final WriteInvoiceActivity activity;

    InvoiceRefreshListener(WriteInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // Each call appends five placeholder OrderDetail(false) rows. The list is never cleared
        // here, so it grows by five every time.
        for (int i = 0; i < 5; i++) {
            activity.orderDetails.add(new OrderDetail(false));
        }
        activity.adapter.setItems(activity.orderDetails);
        activity.startRefresh();
    }

    @Override
    public void b(i_2 refreshLayout) {
    }

}
