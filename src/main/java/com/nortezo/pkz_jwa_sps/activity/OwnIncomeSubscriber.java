package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.ResponseBean.Income;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

// 个人收益的订阅者
class OwnIncomeSubscriber extends ApiObserver<BaseDataList<Income>> {
    final OwnIncomeActivity activity;

    OwnIncomeSubscriber(OwnIncomeActivity activity, Context context){
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<Income> response) {
        // A null response keeps the previous items in the adapter; an empty one clears them.
        if (response != null) {
            activity.adapter.setItems(response.getRows());
        }
    }
}
