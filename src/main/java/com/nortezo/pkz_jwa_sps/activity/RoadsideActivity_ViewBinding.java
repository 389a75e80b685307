/*
 * ButterKnife binding for RoadsideActivity that assigns the number input, location text and keep
 * button to the activity and attaches a RoadsideClickAction to the keep button. The button's view
 * is also held in keepView so that unbind can detach that listener as well as clearing the
 * activity's fields.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class RoadsideActivity_ViewBinding implements Unbinder {
    private RoadsideActivity target;
    private View keepView;

    public RoadsideActivity_ViewBinding(RoadsideActivity roadsideActivity, View view) {
        this.target = roadsideActivity;
        roadsideActivity.numberInput = Utils.findRequiredViewAsType(view, R.id.number_input, "field 'numberInput'", NumberInputView.class);
        roadsideActivity.tvLocation = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // The button is found once as a plain View and then cast to Button, so a single reference
        // serves both the field and the click listener.
        View btnKeepView = Utils.findRequiredView(view, R.id.btn_keep, "field 'btnKeep' and method 'onViewClicked'");
        roadsideActivity.btnKeep = Utils.castView(btnKeepView, R.id.btn_keep, "field 'btnKeep'", Button.class);
        this.keepView = btnKeepView;
        // The listener is given both this binding and the activity.
        btnKeepView.setOnClickListener(new RoadsideClickAction(this, roadsideActivity));
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        RoadsideActivity roadsideActivity = this.target;
        if (roadsideActivity != null) {
            this.target = null;
            roadsideActivity.numberInput = null;
            roadsideActivity.tvLocation = null;
            roadsideActivity.btnKeep = null;
            // Detaching the listener drops the view's link to it before keepView itself is
            // cleared.
            this.keepView.setOnClickListener(null);
            this.keepView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
