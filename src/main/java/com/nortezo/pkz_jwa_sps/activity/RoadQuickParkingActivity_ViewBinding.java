/*
 * ButterKnife view binding for RoadQuickParkingActivity: the constructor finds the berth number
 * input and the confirm button under the root view and stores them in the activity, and unbind
 * nulls both fields. Both lookups are required, so a missing id or wrong view type fails while
 * binding.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class RoadQuickParkingActivity_ViewBinding implements Unbinder {
    private RoadQuickParkingActivity target;

    public RoadQuickParkingActivity_ViewBinding(RoadQuickParkingActivity roadQuickParkingActivity, View view) {
        this.target = roadQuickParkingActivity;
        roadQuickParkingActivity.numberInput = Utils.findRequiredViewAsType(view, R.id.number_input, "field 'numberInput'", NumberInputView.class);
        roadQuickParkingActivity.btnConfirm = Utils.findRequiredViewAsType(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RoadQuickParkingActivity roadQuickParkingActivity = this.target;
        // target is cleared on the first unbind, so calling it again throws rather than passing
        // silently.
        if (roadQuickParkingActivity != null) {
            this.target = null;
            roadQuickParkingActivity.numberInput = null;
            roadQuickParkingActivity.btnConfirm = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
