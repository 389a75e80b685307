/*
 * Looks up the six view fields of SetPasswordActivity in the given layout root with ButterKnife's
 * required lookups, which fail at once for a missing id or a wrong view type. No listeners are set
 * here, because the activity wires its own clicks in initData.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtSmsCode = Utils.findRequiredViewAsType(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
    target.tvVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordAgin = Utils.findRequiredViewAsType(source, R.id.edt_password_agin, "field 'edtPasswordAgin'", EditText.class);
    target.btnOver = Utils.findRequiredViewAsType(source, R.id.btn_over, "field 'btnOver'", Button.class);
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // unbind clears target before touching the fields, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.edtSmsCode = null;
    target.tvVerificationCode = null;
    target.edtPassword = null;
    target.edtPasswordAgin = null;
    target.btnOver = null;
  }
}
