/*
 * Binds the recharge screen's nine views into the activity's fields on construction and clears
 * them on unbind. Each lookup uses findRequiredViewAsType, which fails at bind time if the id is
 * missing or the view is of another type, naming the field in its message.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity activity;

    public RechargeActivity_ViewBinding(RechargeActivity activity, View source) {
        this.activity = activity;
        activity.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        activity.edtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'edtMoney'", EditText.class);
        activity.rbGold1 = Utils.findRequiredViewAsType(source, R.id.rb_gold1, "field 'rbGold1'", CheckBox.class);
        activity.rbGold2 = Utils.findRequiredViewAsType(source, R.id.rb_gold2, "field 'rbGold2'", CheckBox.class);
        activity.rbGold3 = Utils.findRequiredViewAsType(source, R.id.rb_gold3, "field 'rbGold3'", CheckBox.class);
        activity.rbGold4 = Utils.findRequiredViewAsType(source, R.id.rb_gold4, "field 'rbGold4'", CheckBox.class);
        activity.ckAlipay = Utils.findRequiredViewAsType(source, R.id.ck_alipay, "field 'ckAlipay'", CheckBox.class);
        activity.ckWeixinPay = Utils.findRequiredViewAsType(source, R.id.ck_weixin_pay, "field 'ckWeixinPay'", CheckBox.class);
        activity.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // unbind can run only once: the first call clears this.activity, so a second call finds it
        // null and throws.
        RechargeActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After unbind the activity's view fields are null, so code that runs later, such as
        // onCheckedChanged or checkInput, must not touch them.
        this.activity = null;
        target.tvBalance = null;
        target.edtMoney = null;
        target.rbGold1 = null;
        target.rbGold2 = null;
        target.rbGold3 = null;
        target.rbGold4 = null;
        target.ckAlipay = null;
        target.ckWeixinPay = null;
        target.btnConfirm = null;
    }
}
