/*
 * Toggles the parking lock from the ongoing-order screen, but only when ClickGuard allows the
 * click. A refused click shows a toast asking the user not to open and close the lock too often.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.storage.ClickGuard;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class OrderLockClick implements View.OnClickListener {
    final OrderDetailByGoing orderDetail;


    OrderLockClick(OrderDetailByGoing orderDetailByGoing) {
        this.orderDetail = orderDetailByGoing;
    }

    @Override
    public void onClick(View view) {
        if (ClickGuard.isClickAllowed()) {
            this.orderDetail.toggleLock();
        } else {
            ToastUtils.showShort(this.orderDetail, this.orderDetail.getString(R.string.tips_Do_not_open_and_close_the_lock_frequently));
        }
    }
}
