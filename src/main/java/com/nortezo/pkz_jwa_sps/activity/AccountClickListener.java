package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

class AccountClickListener extends b_2 {
  final AccountActivity_ViewBinding binding;

  final AccountActivity activity;

  AccountClickListener(AccountActivity_ViewBinding binding, AccountActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Passes the clicked view unchanged to AccountActivity.onViewClicked.
   */
  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
