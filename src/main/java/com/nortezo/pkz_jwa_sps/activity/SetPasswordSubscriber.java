/*
 * Handles the set-password reply. Success shows a toast. Completion dismisses the dialog held by
 * the owning listener, after ApiObserver's own completion handling.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

/**
 * 设置密码
 */
class SetPasswordSubscriber extends ApiObserver<Object> {
    final PasswordDialogListener owner;

    SetPasswordSubscriber(PasswordDialogListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(Object response) {
        ToastUtils.showShort(owner.activity, owner.activity.getString(R.string.tips_set_pwd_success));
    }

    @Override
    public void onComplete() {
        // super runs first, so ApiObserver finishes its completion work before the dialog is
        // dismissed.
        super.onComplete();
        owner.dialog.dismiss();
    }
}
