package com.nortezo.pkz_jwa_sps.activity;

import android.content.Context;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.ResponseBean.base.BaseDataList;
import com.nortezo.pkz_jwa_sps.network.ApiObserver;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

/**
 * Handles the result of the home screen's plate-number request. The rows are stored in
 * HomeActivity.plateNumList, and the screen switches between the plate list and the add-car
 * prompt.
 */
class PlateNumCallback2 extends ApiObserver<BaseDataList<PlateNum>> {
    final HomeActivity activity;

    PlateNumCallback2(HomeActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(BaseDataList<PlateNum> data) {
        activity.plateNumList = data.getRows();
        String plate=null;
        // With at least one plate, the list and the second add-car view are shown, the adapter is
        // filled, and the first plate becomes selectedPlate.
        if (activity.plateNumList.size() > 0) {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.addCar1.setVisibility(View.VISIBLE);
            activity.addCar.setVisibility(View.GONE);
            activity.text.setVisibility(View.GONE);
            activity.adapter.setItems(activity.plateNumList);
            activity.selectedPlate = activity.plateNumList.get(0);
            // isPlate records whether any plate exists, for HomeActivity's other code.
            activity.isPlate=true;
            plate="------------------Plate=true";
        } else {
            // With no plates, the list is hidden and the add-car prompt and its text are shown.
            // selectedPlate is left unchanged.
            activity.recyclerView.setVisibility(View.GONE);
            activity.addCar1.setVisibility(View.GONE);
            activity.addCar.setVisibility(View.VISIBLE);
            activity.text.setVisibility(View.VISIBLE);
            activity.isPlate=false;
            plate="------------------Plate=false";
        }
        // Logs which branch ran, as a marker line.
        Logger.debug(plate);
    }
}
