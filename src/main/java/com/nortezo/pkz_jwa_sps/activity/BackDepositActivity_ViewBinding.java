/*
 * Finds both views by id in the source view when constructed; the lookup fails if either view is
 * missing or has another type. unbind then drops the views so the activity no longer holds them.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Assigns the refund amount text and the refund button to their activity fields by id.
 */
public class BackDepositActivity_ViewBinding implements Unbinder {
    private BackDepositActivity activity;

    public BackDepositActivity_ViewBinding(BackDepositActivity activity, View source) {
        this.activity = activity;
        activity.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
        activity.btnBackDeposit = Utils.findRequiredViewAsType(source, R.id.btn_back_deposit, "field 'btnBackDeposit'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BackDepositActivity target = this.activity;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding counts as used even while the
        // views are still being released.
        this.activity = null;
        target.tvBackMoney = null;
        target.btnBackDeposit = null;
    }
}
