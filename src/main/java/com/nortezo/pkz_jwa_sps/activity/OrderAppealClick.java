/*
 * Opens the appeal screen for an ongoing order and hands AppealActivity the screen's orderDetail
 * object as a serializable extra.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class OrderAppealClick implements View.OnClickListener {
    final OrderDetailByGoing orderDetail;


    OrderAppealClick(OrderDetailByGoing orderDetailByGoing) {
        this.orderDetail = orderDetailByGoing;
    }

    @Override
    public void onClick(View view) {
        this.orderDetail.openActivityWithSerializable(AppealActivity.class, this.orderDetail.orderDetail);
    }
}
