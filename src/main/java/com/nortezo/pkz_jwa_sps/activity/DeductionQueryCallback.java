/*
 * Receives the deduction query response through ApiObserver and, on success, opens
 * DeductionQueryResultActivity, handing it the returned DeductionBean through the activity's
 * openActivityWithSerializable.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.DeductionBean;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class DeductionQueryCallback extends ApiObserver<DeductionBean> {
    final DeductionQueryActivity activity;

    DeductionQueryCallback(DeductionQueryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(DeductionBean bean) {
        activity.openActivityWithSerializable(DeductionQueryResultActivity.class, bean);
    }
}
