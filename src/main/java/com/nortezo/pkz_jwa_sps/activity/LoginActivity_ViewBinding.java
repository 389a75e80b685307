/*
 * Binds fourteen LoginActivity fields from the source view: thirteen looked up by id and type,
 * plus the keep button. Only keep gets a click listener here, LoginClickListener2, which receives
 * this binding and the target. The activity's other listeners are set in its initData. unbind
 * nulls all fourteen fields, removes the keep listener and throws if called again.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Holds the keep button as a plain View so unbind can remove its listener after the activity
     * field is nulled.
     */
    private View keepClickView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class. The description string names the field in the error.
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", EditText.class);
        target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
        target.lySms = Utils.findRequiredViewAsType(source, R.id.ly_sms, "field 'lySms'", LinearLayout.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        target.lyPassword = Utils.findRequiredViewAsType(source, R.id.ly_password, "field 'lyPassword'", LinearLayout.class);
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.tvQuick = Utils.findRequiredViewAsType(source, R.id.tv_quick, "field 'tvQuick'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.lyRoot = Utils.findRequiredViewAsType(source, R.id.ly_root, "field 'lyRoot'", LinearLayout.class);
        target.editIp = Utils.findRequiredViewAsType(source, R.id.edit_ip, "field 'editIp'", EditText.class);
        // keep is looked up untyped and then cast, so the same reference can be stored in
        // keepClickView and receive the listener.
        view = Utils.findRequiredView(source, R.id.keep, "field 'keep' and method 'onViewClicked'");
        target.keep = Utils.castView(view, R.id.keep, "field 'keep'", Button.class);
        keepClickView = view;
        view.setOnClickListener(new LoginClickListener2(this, target));
    }

    @Override
    public void unbind() {
        LoginActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so a repeated call reaches the
        // IllegalStateException instead of clearing fields twice.
        this.target = null;

        activity.edtPhone = null;
        activity.etSmsCode = null;
        activity.tvSmsCode = null;
        activity.lySms = null;
        activity.edtPassword = null;
        activity.lyPassword = null;
        activity.ckAgree = null;
        activity.tvAgreement = null;
        activity.btnLogin = null;
        activity.tvQuick = null;
        activity.tvPassword = null;
        activity.lyRoot = null;
        activity.editIp = null;
        activity.keep = null;
        // Removing the listener releases the LoginClickListener2 instance, which holds this
        // binding and the activity.
        keepClickView.setOnClickListener(null);
        keepClickView = null;
    }
}
