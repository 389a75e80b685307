/*
 * Butter Knife binding that finds the six row views of IllegalDetailsActivity in the source view
 * and stores them in the activity's fields. unbind nulls those fields again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class IllegalDetailsActivity_ViewBinding implements Unbinder {
    private IllegalDetailsActivity target;

    public IllegalDetailsActivity_ViewBinding(IllegalDetailsActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks the id, and the quoted text names the field
        // in that error message.
        target.illegalTime = Utils.findRequiredView(source, R.id.illegal_time, "field 'illegalTime'");
        target.illegalLocation = Utils.findRequiredView(source, R.id.illegal_location, "field 'illegalLocation'");
        target.illegalBehavior = Utils.findRequiredView(source, R.id.illegal_behavior, "field 'illegalBehavior'");
        target.illegalMoney = Utils.findRequiredView(source, R.id.illegal_money, "field 'illegalMoney'");
        target.illegalFraction = Utils.findRequiredView(source, R.id.illegal_fraction, "field 'illegalFraction'");
        target.illegalState = Utils.findRequiredView(source, R.id.illegal_state, "field 'illegalState'");
    }

    @Override
    public void unbind() {
        IllegalDetailsActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.illegalTime = null;
        target.illegalLocation = null;
        target.illegalBehavior = null;
        target.illegalMoney = null;
        target.illegalFraction = null;
        target.illegalState = null;
    }
}
