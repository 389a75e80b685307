/*
 * Butter Knife binding for IllegalQueryActivity. It finds the sure button, the three included
 * rows, the plate InputView and the checkbox in the source view. It hands clicks on the button to
 * IllegalQueryClickAction, and unbind reverses all of it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.parkingwang.vehiclekeyboard.view.InputView;

public class IllegalQueryActivity_ViewBinding implements Unbinder {
    private IllegalQueryActivity target;

    /**
     * Kept in this binding because unbind needs the button to detach its listener after the
     * activity's own sure field has been nulled.
     */
    private View sureView;

    public IllegalQueryActivity_ViewBinding(IllegalQueryActivity target, View source) {
        this.target = target;

        View view;
        // One lookup feeds both the field and the click listener; castView fails if the view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
        sureView = view;
        // The listener is built with this binding and the activity, so the button holds both until
        // unbind.
        view.setOnClickListener(new IllegalQueryClickAction(this,target));
        target.carNo3 = Utils.findRequiredView(source, R.id.car_no3, "field 'carNo3'");
        target.carNo4 = Utils.findRequiredView(source, R.id.car_no4, "field 'carNo4'");
        target.carNo5 = Utils.findRequiredView(source, R.id.car_no5, "field 'carNo5'");
        target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        IllegalQueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sure = null;
        target.carNo3 = null;
        target.carNo4 = null;
        target.carNo5 = null;
        target.inputView = null;
        target.checkBox = null;

        // Detaching the listener drops the button's reference to the listener that holds this
        // binding and the activity.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
