/*
 * Binds WalletActivity's balance, deposit and refund labels, its two rows and its recharge button
 * by id into the activity's fields, and clears them on unbind.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not the requested class.
    // Every view listed here must exist in activity_wallet.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvBalance'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_wallet_deposit, "field 'tvDeposit'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_wallet_back, "field 'tvBack'", TextView.class);
    target.rlInteger = Utils.findRequiredViewAsType(source, R.id.rl_wallet_integer, "field 'rlInteger'", RelativeLayout.class);
    target.rlMonthCard = Utils.findRequiredViewAsType(source, R.id.rl_wallet_month_card, "field 'rlMonthCard'", RelativeLayout.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_wallet_recharge, "field 'btnRecharge'", Button.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // unbind works only once; the nulled target makes any second call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views.
    target.tvBalance = null;
    target.tvDeposit = null;
    target.tvBack = null;
    target.rlInteger = null;
    target.rlMonthCard = null;
    target.btnRecharge = null;
  }
}
