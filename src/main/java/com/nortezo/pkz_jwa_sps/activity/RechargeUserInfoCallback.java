/*
 * Handles the user data returned after a successful recharge. It stores the user with UserStore
 * when the body is present, then calls finishTopActivity. That call happens on every success, even
 * a null one.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.UserInfo;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

class RechargeUserInfoCallback extends ApiObserver<UserInfo> {
  final RechargePaymentHandler outer;

  RechargeUserInfoCallback(RechargePaymentHandler outer, Context context) {
    super(context);
    this.outer = outer;
  }

  @Override
  protected void onSuccess(UserInfo value) {
    if (value != null) {
      UserStore.saveUser(outer.activity, value);
    }
    // Runs even when value is null, so the screen is left whether or not the stored user was
    // updated.
    ActivityManager.getInstance().finishTopActivity();
  }
}
