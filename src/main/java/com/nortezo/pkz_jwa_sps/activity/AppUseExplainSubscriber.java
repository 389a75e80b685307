/*
 * Network observer for the app-usage help screen. When the request succeeds, the rows of the
 * returned list are given to the activity's adapter through setItems, and nothing else on the
 * activity is touched.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.APPUse;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

// APP使用说明界面的订阅者
class AppUseExplainSubscriber extends ApiObserver<BaseDataList<APPUse>> {
    final AppUseExplainActivity activity;

    AppUseExplainSubscriber(AppUseExplainActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<APPUse> response) {
        activity.adapter.setItems(response.getRows());
    }
}
