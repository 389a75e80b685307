/*
 * Binds MovingCarActivity's input view, checkbox, text field and confirm button, and attaches
 * MovingCarClickListener to the button. unbind clears the fields and detaches the listener, and it
 * throws if the binding was already cleared.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.parkingwang.vehiclekeyboard.view.InputView;

public class MovingCarActivity_ViewBinding implements Unbinder {
    private MovingCarActivity target;
    private View sureView;

    public MovingCarActivity_ViewBinding(MovingCarActivity target, View view) {
        this.target = target;
        target.inputView = Utils.findRequiredViewAsType(view, R.id.input_view, "field 'inputView'", InputView.class);
        target.ckType = Utils.findRequiredViewAsType(view, R.id.ck_type, "field 'ckType'", CheckBox.class);
        target.inputData = Utils.findRequiredViewAsType(view, R.id.input_data, "field 'inputData'", EditText.class);
        // The sure view is fetched once as a View, cast to Button for the field, and kept in
        // sureView so unbind can remove its listener.
        View button = Utils.findRequiredView(view, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(button, R.id.sure, "field 'sure'", Button.class);
        sureView = button;
        button.setOnClickListener(new MovingCarClickListener(this, target));
    }

    @Override
    public void unbind() {
        MovingCarActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is set to null before the fields are, so a repeated call fails at the check
        // above.
        this.target = null;
        target.inputView = null;
        target.ckType = null;
        target.inputData = null;
        target.sure = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
