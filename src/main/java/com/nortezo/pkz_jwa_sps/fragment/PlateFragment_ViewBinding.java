/*
 * Binds PlateFragment's plate input, type checkbox, plate and location text views and confirm
 * button, and sends confirm clicks through a ClickListener built with this binding and the
 * fragment. The description string names onViewClicked as the click target. unbind nulls every
 * bound field and detaches the listener. Binding must finish before PlateFragment.initView, which
 * reads inputView, ckType and tv_location.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.parkingwang.vehiclekeyboard.view.InputView;

public class PlateFragment_ViewBinding implements Unbinder {
  private PlateFragment target;

  private View sureView;

  public PlateFragment_ViewBinding(final PlateFragment target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", InputView.class);
    target.ckType = Utils.findRequiredViewAsType(source, R.id.ck_type, "field 'ckType'", CheckBox.class);
    target.plate = Utils.findRequiredViewAsType(source, R.id.plate, "field 'plate'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    // The raw view is kept so unbind can remove its listener.
    sureView = view;
    view.setOnClickListener(new ClickListener(this, target));
  }

  @Override
  public void unbind() {
    PlateFragment target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.ckType = null;
    target.plate = null;
    target.tv_location = null;
    target.sure = null;

    // Detaching the listener releases its hold on the fragment.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
