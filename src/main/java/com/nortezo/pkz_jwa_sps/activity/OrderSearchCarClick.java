/*
 * Opens SearchCarActivity from the ongoing-order screen; the click passes no order data along.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class OrderSearchCarClick implements View.OnClickListener {
    final OrderDetailByGoing orderDetail;


    OrderSearchCarClick(OrderDetailByGoing orderDetailByGoing) {
        this.orderDetail = orderDetailByGoing;
    }

    @Override
    public void onClick(View view) {
        this.orderDetail.openActivity(SearchCarActivity.class);
    }
}
