/*
 * Binds DeductionQueryActivity's sure button and two row views from the inflated layout, and
 * routes clicks on sure to a DeductionQueryClickListener. unbind clears the fields and the
 * listener again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class DeductionQueryActivity_ViewBinding implements Unbinder {
  private DeductionQueryActivity target;

  private View sureView;

  public DeductionQueryActivity_ViewBinding(final DeductionQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    sureView = view;
    view.setOnClickListener(new DeductionQueryClickListener(this, target));
    target.carNo1 = Utils.findRequiredView(source, R.id.car_no1, "field 'carNo1'");
    target.carNo2 = Utils.findRequiredView(source, R.id.car_no2, "field 'carNo2'");
  }

  @Override
  public void unbind() {
    DeductionQueryActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sure = null;
    target.carNo1 = null;
    target.carNo2 = null;

    // Removing the listener stops the view from keeping the listener, and through it this binding
    // and the activity, reachable.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
