/*
 * When constructed, looks up the eight row views of DeductionQueryResultActivity by id and stores
 * them in its package-visible fields. unbind nulls them all.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class DeductionQueryResultActivity_ViewBinding implements Unbinder {
  private DeductionQueryResultActivity target;

  public DeductionQueryResultActivity_ViewBinding(DeductionQueryResultActivity target,
      View source) {
    this.target = target;

    // Every lookup is required. A layout lacking any of these ids makes the constructor throw, and
    // the error names the field from the description string.
    target.deductionNum = Utils.findRequiredView(source, R.id.deduction_num, "field 'deductionNum'");
    target.deductionNum1 = Utils.findRequiredView(source, R.id.deduction_num1, "field 'deductionNum1'");
    target.deductionNum2 = Utils.findRequiredView(source, R.id.deduction_num2, "field 'deductionNum2'");
    target.deductionName = Utils.findRequiredView(source, R.id.deduction_name, "field 'deductionName'");
    target.deductionCarType = Utils.findRequiredView(source, R.id.deduction_car_type, "field 'deductionCarType'");
    target.credentialsStartTime = Utils.findRequiredView(source, R.id.credentials_start_time, "field 'credentialsStartTime'");
    target.credentialsEndTime = Utils.findRequiredView(source, R.id.credentials_end_time, "field 'credentialsEndTime'");
    target.credentialsState = Utils.findRequiredView(source, R.id.credentials_state, "field 'credentialsState'");
  }

  @Override
  public void unbind() {
    DeductionQueryResultActivity target = this.target;
    // target serves as the bound flag: the first unbind sets it to null, and any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to views from the inflated layout, so the activity
    // no longer holds them after unbinding.
    target.deductionNum = null;
    target.deductionNum1 = null;
    target.deductionNum2 = null;
    target.deductionName = null;
    target.deductionCarType = null;
    target.credentialsStartTime = null;
    target.credentialsEndTime = null;
    target.credentialsState = null;
  }
}
