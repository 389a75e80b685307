/*
 * Receives the user's parking spaces from the API; when there is at least one, it hides the add
 * button and shows the rows in the list.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;

class OwnSpaceDataCallback extends ApiObserver<BaseDataList<OwnParking>> {
    final OwnSpaceNUmActivity activity;

    OwnSpaceDataCallback(OwnSpaceNUmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<OwnParking> bean) {
        // A null body or an empty row list changes nothing, so the add button and the list stay as
        // they were.
        if (bean != null && bean.getRows().size() > 0) {
            activity.btnAdd.setVisibility(View.GONE);
            activity.adapter.setItems(bean.getRows());
        }
    }
}
