/*
 * Fills an ApplySpaceActivity's form fields, weekday boxes, description, three photo buttons and
 * submit button with views found by id in the source layout, and clears them again on unbind.
 * Every lookup is required: a missing id or a view of another type throws IllegalStateException
 * naming the field, so while bound none of these fields is null.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class ApplySpaceActivity_ViewBinding implements Unbinder {
  private ApplySpaceActivity target;

  public ApplySpaceActivity_ViewBinding(ApplySpaceActivity target, View source) {
    // Kept so that unbind can reach the same activity. The bindings must exist before the
    // activity's initData runs, since that method dereferences every one of them.
    this.target = target;

    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_name, "field 'edtName'", EditText.class);
    target.edtParking = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_parking, "field 'edtParking'", EditText.class);
    target.edtSpaceNum = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_num, "field 'edtSpaceNum'", EditText.class);
    target.edtPlate = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_plate, "field 'edtPlate'", EditText.class);
    target.edtArea = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_area, "field 'edtArea'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_address, "field 'edtAddress'", EditText.class);
    // Typed as TextView, so the view under edt_apply_space_time may be an EditText or any other
    // TextView; the activity only attaches a click listener to it and never reads its text.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_time, "field 'tvTime'", TextView.class);
    target.ckEdt1 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_1, "field 'ckEdt1'", CheckBox.class);
    target.ckEdt2 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_2, "field 'ckEdt2'", CheckBox.class);
    target.ckEdt3 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_3, "field 'ckEdt3'", CheckBox.class);
    target.ckEdt4 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_4, "field 'ckEdt4'", CheckBox.class);
    target.ckEdt5 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_5, "field 'ckEdt5'", CheckBox.class);
    target.ckEdt6 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_6, "field 'ckEdt6'", CheckBox.class);
    target.ckEdt7 = Utils.findRequiredViewAsType(source, R.id.ck_edt_apply_space_7, "field 'ckEdt7'", CheckBox.class);
    // Also typed as TextView. checkInput reads its text without trimming, and its clicks go to
    // ApplySpaceDialogClickListener.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.edt_apply_space_description, "field 'tvDescription'", TextView.class);
    // onActivityResult writes a preview into one of these three photo buttons, chosen by
    // imageIndex.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_own_space_1, "field 'img1'", ImageButton.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_own_space_2, "field 'img2'", ImageButton.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_own_space_3, "field 'img3'", ImageButton.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_own_space_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    ApplySpaceActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields, which lets this
    // check catch it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtParking = null;
    target.edtSpaceNum = null;
    target.edtPlate = null;
    target.edtArea = null;
    target.edtAddress = null;
    target.tvTime = null;
    target.ckEdt1 = null;
    target.ckEdt2 = null;
    target.ckEdt3 = null;
    target.ckEdt4 = null;
    target.ckEdt5 = null;
    target.ckEdt6 = null;
    target.ckEdt7 = null;
    target.tvDescription = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.btnSubmit = null;
  }
}
