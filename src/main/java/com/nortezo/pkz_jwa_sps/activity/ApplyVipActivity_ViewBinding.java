/*
 * Assigns an ApplyVipActivity's two pay-method boxes, pay button and tvMoney from views found by
 * id in the source view, throwing IllegalStateException if any is missing or mistyped; unbind
 * nulls them and the stored target.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class ApplyVipActivity_ViewBinding implements Unbinder {
  private ApplyVipActivity target;

  public ApplyVipActivity_ViewBinding(ApplyVipActivity target, View source) {
    this.target = target;

    // Both boxes must be bound before initData sets this activity as their listener.
    target.ckVipAlipay = Utils.findRequiredViewAsType(source, R.id.ck_vip_alipay, "field 'ckVipAlipay'", CheckBox.class);
    target.ckVipWeixin = Utils.findRequiredViewAsType(source, R.id.ck_vip_weixin, "field 'ckVipWeixin'", CheckBox.class);
    target.btnVipPay = Utils.findRequiredViewAsType(source, R.id.btn_vip_pay, "field 'btnVipPay'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyVipActivity target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ckVipAlipay = null;
    target.ckVipWeixin = null;
    target.btnVipPay = null;
    target.tvMoney = null;
  }
}
