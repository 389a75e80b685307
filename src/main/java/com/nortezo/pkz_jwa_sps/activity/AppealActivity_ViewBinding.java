/*
 * Connects an AppealActivity's four check boxes, content field and commit button to views looked
 * up by id in a source view, and clears those fields again on unbind. Each lookup throws
 * IllegalStateException, naming the field, when the id is absent or the view has the wrong type,
 * so a layout change shows up at bind time rather than as a later null.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  public AppealActivity_ViewBinding(AppealActivity target, View source) {
    this.target = target;

    target.ckType1 = Utils.findRequiredViewAsType(source, R.id.ck_appeal_type1, "field 'ckType1'", CheckBox.class);
    target.ckType2 = Utils.findRequiredViewAsType(source, R.id.ck_appeal_type2, "field 'ckType2'", CheckBox.class);
    target.ckType3 = Utils.findRequiredViewAsType(source, R.id.ck_appeal_type3, "field 'ckType3'", CheckBox.class);
    target.ckType4 = Utils.findRequiredViewAsType(source, R.id.ck_appeal_type4, "field 'ckType4'", CheckBox.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_appeal_content, "field 'edtContent'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_appeal_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    AppealActivity target = this.target;
    // Guards against a second unbind, because the first one sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckType1 = null;
    target.ckType2 = null;
    target.ckType3 = null;
    target.ckType4 = null;
    target.edtContent = null;
    target.btnCommit = null;
  }
}
