/*
 * After a successful lock request, flips the order screen's lock state and the lock button label,
 * then shows a success toast.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.ToastUtils;

class LockToggleCallback extends ApiObserver<Object> {
    final OrderDetailByGoing activity;

    LockToggleCallback(OrderDetailByGoing activity, Context context, boolean showDialog, String message) {
        super(context, showDialog, message);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(Object data) {
        // "y" becomes "n" with the open-lock label, and any other value becomes "y" with the
        // close-lock label, so the state changes only after the server reports success.
        if (StringUtils.isEqual(activity.lockState, "y")) {
            activity.lockState = "n";
            activity.tvLock.setText(R.string.open_lock);
        } else {
            activity.lockState = "y";
            activity.tvLock.setText(R.string.close_lock);
        }
        ToastUtils.showShort(activity, activity.getString(R.string.operation_success));
    }
}
