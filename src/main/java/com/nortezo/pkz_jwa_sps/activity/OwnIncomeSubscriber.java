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
        // A null or empty response keeps the previous items in the adapter rather than clearing
        // them.
        if (response != null && response.getRows().size() > 0) {
            activity.adapter.setItems(response.getRows());
        }
    }
}
