/*
 * When the illegal-query request succeeds, passes the returned IllegalBean to
 * IllegalQueryResultActivity through the query activity's openActivityWithSerializable.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalBean;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class IllegalQueryCallback extends ApiObserver<IllegalBean> {
    final IllegalQueryActivity activity;

    IllegalQueryCallback(IllegalQueryActivity illegalQueryActivity, Context context) {
        super(context);
        this.activity = illegalQueryActivity;
    }

    @Override
    protected void onSuccess(IllegalBean jsonBean) {
        this.activity.openActivityWithSerializable(IllegalQueryResultActivity.class, jsonBean);
    }
}
