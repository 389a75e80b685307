/*
 * Binds LimitRowQueryActivity's sure button and three row containers from the source view into the
 * activity's package-private fields. Sure clicks go through LimitRowQueryClickListener, which
 * receives both this binding and the target. unbind reverses this, and calling it a second time
 * throws.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class LimitRowQueryActivity_ViewBinding implements Unbinder {
    private LimitRowQueryActivity target;
    private View sureView;

    public LimitRowQueryActivity_ViewBinding(LimitRowQueryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure1' and method 'onViewClicked'");
        target.sure1 = Utils.castView(view, R.id.sure, "field 'sure1'", Button.class);
        // Kept as a plain View so unbind can remove the click listener after the activity fields
        // are cleared.
        sureView = view;
        view.setOnClickListener(new LimitRowQueryClickListener(this, target));
        target.carNo1 = Utils.findRequiredView(source, R.id.car_no1, "field 'carNo1'");
        target.carNo2 = Utils.findRequiredView(source, R.id.car_no2, "field 'carNo2'");
        target.carNo3 = Utils.findRequiredView(source, R.id.car_no3, "field 'carNo3'");
    }

    @Override
    public void unbind() {
        LimitRowQueryActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared first so that a repeated unbind hits the IllegalStateException above.
        this.target = null;

        activity.sure1 = null;
        activity.carNo1 = null;
        activity.carNo2 = null;
        activity.carNo3 = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
