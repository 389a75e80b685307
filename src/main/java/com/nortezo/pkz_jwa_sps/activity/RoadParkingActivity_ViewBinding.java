/*
 * ButterKnife view binding for RoadParkingActivity: the constructor finds the berth number input,
 * the address text and the confirm button under the root view and assigns them to the activity's
 * fields. unbind nulls the same three fields. Every lookup is required, so a missing id or a view
 * of the wrong type fails during binding.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class RoadParkingActivity_ViewBinding implements Unbinder {
    private RoadParkingActivity target;

    public RoadParkingActivity_ViewBinding(RoadParkingActivity roadParkingActivity, View view) {
        this.target = roadParkingActivity;
        roadParkingActivity.numberInput = Utils.findRequiredViewAsType(view, R.id.number_input, "field 'numberInput'", NumberInputView.class);
        roadParkingActivity.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        roadParkingActivity.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RoadParkingActivity roadParkingActivity = this.target;
        // The first unbind clears target, so any later call falls through to the exception below.
        if (roadParkingActivity != null) {
            this.target = null;
            roadParkingActivity.numberInput = null;
            roadParkingActivity.tvAddress = null;
            roadParkingActivity.btnConfirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
