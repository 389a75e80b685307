/*
 * Binds the order views and the pay button of OrderToBePaidActivity by id. ButterKnife's
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and names the field
 * from its description string.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Fills the order views and the pay button by id. unbind nulls them and may run only once.
 */
public class OrderToBePaidActivity_ViewBinding implements Unbinder {
    private OrderToBePaidActivity target;

    public OrderToBePaidActivity_ViewBinding(OrderToBePaidActivity target, View source) {
        this.target = target;
        target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_parking_name, "field 'tvParkingName'", TextView.class);
        target.tvSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_space_num, "field 'tvSpaceNum'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_time, "field 'tvTime'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_to_be_paid_money, "field 'tvMoney'", TextView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_to_be_paid_pay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are, so a second unbind finds null and throws instead
        // of clearing again.
        OrderToBePaidActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvParkingName = null;
        target.tvSpaceNum = null;
        target.tvTime = null;
        target.tvMoney = null;
        target.btnPay = null;
    }
}
