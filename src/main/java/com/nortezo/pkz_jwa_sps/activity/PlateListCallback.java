/*
 * Decides where the home screen's parking action goes once the user's plate list arrives. With at
 * least one plate, the first plate is serialized to JSON and handed to the roadside quick-parking
 * screen. With none, a prompt dialog offers to add a car, and AddCarDialogListener handles its
 * confirm.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

class PlateListCallback extends ApiObserver<BaseDataList<PlateNum>> {
    final HomeActivity activity;

    PlateListCallback(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<PlateNum> data) {
        // Replaces the activity's plate list with the fetched rows, even when they are empty.
        activity.plateNumList = data.getRows();
        if (activity.plateNumList.size() > 0) {
            activity.openActivityWithString(RoadQuickParkingActivity.class, JSON.toJSONString(data.getRows().get(0)));
        } else {
            MessageDialog dialog = new MessageDialog(activity);
            dialog.setTitleText(activity.getString(R.string.tips_order));
            dialog.setCancelText(activity.getString(R.string.cancel));
            dialog.setConfirmText(activity.getString(R.string.sure));
            dialog.setContent(activity.getString(R.string.tips_not_select_plate));
            // The listener receives this callback rather than the activity, and it reaches the
            // activity through the callback's activity field.
            dialog.setListener(new AddCarDialogListener(this, dialog));
            dialog.show();
        }
    }
}
