/*
 * Looks up the activity's views in the given root view, stores them in the activity's fields and
 * attaches a click listener to each of the three tappable views. The tappable views are also kept
 * here so unbind can detach their listeners. unbind clears both the activity fields and these
 * references, and it may be called only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class OneMovingActivity_ViewBinding implements Unbinder {
  private OneMovingActivity target;

  private View viewPhoneCall;

  private View viewMessageCall;

  private View viewSure;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type makes the constructor
   * throw rather than leave a field null.
   */
  public OneMovingActivity_ViewBinding(final OneMovingActivity target, View source) {
    this.target = target;

    View view;
    // The description strings are used only in the error message raised when a view is missing or
    // has the wrong type.
    target.findCar = Utils.findRequiredViewAsType(source, R.id.find_car, "field 'findCar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_call, "field 'phoneCall' and method 'onViewClicked'");
    target.phoneCall = Utils.castView(view, R.id.phone_call, "field 'phoneCall'", RelativeLayout.class);
    viewPhoneCall = view;
    // Each tappable view gets its own listener instance, and each instance holds both this binding
    // and the target activity.
    view.setOnClickListener(new OneMovingViewClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.message_call, "field 'messageCall' and method 'onViewClicked'");
    target.messageCall = Utils.castView(view, R.id.message_call, "field 'messageCall'", RelativeLayout.class);
    viewMessageCall = view;
    view.setOnClickListener(new OneMovingTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", Button.class);
    viewSure = view;
    view.setOnClickListener(new OneMovingClickListener(this, target));
  }

  @Override
  public void unbind() {
    OneMovingActivity target = this.target;
    // Clearing target first makes a second unbind fail fast with this exception instead of
    // touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findCar = null;
    target.phoneCall = null;
    target.messageCall = null;
    target.sure = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // objects that point back at the activity.
    viewPhoneCall.setOnClickListener(null);
    viewPhoneCall = null;
    viewMessageCall.setOnClickListener(null);
    viewMessageCall = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
