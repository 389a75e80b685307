/*
 * Connects the add-vehicle layout to AddCarActivity: the constructor looks up the sure and delete
 * buttons and the type row, casts each to its field type and gives each its own click listener
 * holding this binding and the activity. It fills carNo4, carType, inputView and checkBox without
 * listeners. unbind clears every activity field, then removes the three listeners through the view
 * references kept here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.parkingwang.vehiclekeyboard.view.InputView;

public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;

    private View sureView;
    private View deleteView;
    private View selectCarTypeView;

    /**
     * All seven views are required; a missing id or a wrong type throws during construction, so
     * the activity's fields are non-null once this constructor returns.
     */
    public AddCarActivity_ViewBinding(AddCarActivity target, View view) {
        this.target = target;

        View view1;
        view1 = Utils.findRequiredView(view, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = Utils.castView(view1, R.id.sure, "field 'sure'", Button.class);
        this.sureView = view1;
        view1.setOnClickListener(new AddCarClickListener(this, target));
        view1 = Utils.findRequiredView(view, R.id.delete, "field 'delete' and method 'onViewClicked'");
        target.delete = Utils.castView(view1, R.id.delete, "field 'delete'", Button.class);
        this.deleteView = view1;
        view1.setOnClickListener(new AddCarClickListener2(this, target));
        // carNo4 stays a plain View because the activity only looks up children inside it.
        target.carNo4 = Utils.findRequiredView(view, R.id.car_no4, "field 'carNo4'");
        view1 = Utils.findRequiredView(view, R.id.select_car_type, "field 'selectCarType' and method 'onViewClicked'");
        target.selectCarType = Utils.castView(view1, R.id.select_car_type, "field 'selectCarType'", RelativeLayout.class);
        this.selectCarTypeView = view1;
        view1.setOnClickListener(new AddCarClickListener3(this, target));
        target.carType = Utils.findRequiredViewAsType(view, R.id.car_type, "field 'carType'", TextView.class);
        target.inputView = Utils.findRequiredViewAsType(view, R.id.input_view, "field 'inputView'", InputView.class);
        target.checkBox = Utils.findRequiredViewAsType(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        AddCarActivity target = this.target;
        // Throws on a second call, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sure = null;
        target.delete = null;
        target.carNo4 = null;
        target.selectCarType = null;
        target.carType = null;
        target.inputView = null;
        target.checkBox = null;

        this.sureView.setOnClickListener(null);
        this.sureView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
        this.selectCarTypeView.setOnClickListener(null);
        this.selectCarTypeView = null;
    }
}
