/*
 * Binds AddMonthCardActivity's six views by id from a source view into the activity's
 * package-private fields, and clears them again on unbind.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Holds the activity only between construction and unbind, so a bound activity is never kept past
 * unbind.
 */
public class AddMonthCardActivity_ViewBinding implements Unbinder {
  private AddMonthCardActivity target;

  public AddMonthCardActivity_ViewBinding(AddMonthCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // and the quoted field name goes into that message.
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_add_month_card_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_month_card_count, "field 'tvCount'", TextView.class);
    target.rlCount = Utils.findRequiredViewAsType(source, R.id.rl_count, "field 'rlCount'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_card_price, "field 'tvPrice'", TextView.class);
    target.edtPayPassword = Utils.findRequiredViewAsType(source, R.id.edt_month_card_pay_password, "field 'edtPayPassword'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_month_card_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    AddMonthCardActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so even a partial failure below leaves the binder
    // unusable.
    this.target = null;

    target.tvParkingName = null;
    target.tvCount = null;
    target.rlCount = null;
    target.tvPrice = null;
    target.edtPayPassword = null;
    target.btnCommit = null;
  }
}
