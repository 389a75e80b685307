/*
 * Binds BerthFragment's number input, location text and confirm button from the inflated view and
 * wires the button to onViewClicked through BerthClickListener. unbind reverses this.
 * findRequiredViewAsType and findRequiredView throw if an id is missing or has the wrong type.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

public class BerthFragment_ViewBinding implements Unbinder {
  private BerthFragment target;

  private View sureView;

  public BerthFragment_ViewBinding(final BerthFragment target, View source) {
    this.target = target;

    View view;
    target.numberInput = Utils.findRequiredViewAsType(source, R.id.number_input, "field 'numberInput'", NumberInputView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    // sureView is kept so unbind can detach the click listener later.
    sureView = view;
    view.setOnClickListener(new BerthClickListener(this, target));
  }

  @Override
  public void unbind() {
    BerthFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberInput = null;
    target.tv_location = null;
    target.sure = null;

    // Removing the listener drops its reference to the fragment.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
