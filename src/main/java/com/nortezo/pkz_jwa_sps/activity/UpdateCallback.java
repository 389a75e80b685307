/*
 * Observer for an update request: when the call succeeds it shows the update_success toast on the
 * owning listener's activity, and other outcomes are left to ApiObserver, which is given the
 * context.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class UpdateCallback extends ApiObserver<Object> {
    final OwnSpaceDetailUpdateListener owner;

    UpdateCallback(OwnSpaceDetailUpdateListener owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onSuccess(Object data) {
        ToastUtils.showShort(owner.activity, owner.activity.getString(R.string.update_success));
    }
}
