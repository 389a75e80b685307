package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

/**
 * Binds six views and sets no listeners. Clicks are wired in SetPasswordActivity.initData.
 */
public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.b(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtSmsCode = Utils.b(source, R.id.edt_sms_code, "field 'edtSmsCode'", EditText.class);
    target.tvVerificationCode = Utils.b(source, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
    target.edtPassword = Utils.b(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordAgin = Utils.b(source, R.id.edt_password_agin, "field 'edtPasswordAgin'", EditText.class);
    target.btnOver = Utils.b(source, R.id.btn_over, "field 'btnOver'", Button.class);
  }

  @Override
  public void a() {
    SetPasswordActivity target = this.target;
    // A second call throws, because the first one clears target.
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
