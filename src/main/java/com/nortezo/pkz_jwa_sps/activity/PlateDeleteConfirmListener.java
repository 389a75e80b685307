/*
 * Acts on the plate-delete confirmation dialog, and only confirm does anything: it sends the
 * activity's plate record through updatePlate and hands the reply to a PlateNumSubscriber.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class PlateDeleteConfirmListener implements MessageDialog.MessageDialogListener {
    final PlateNumberDeleteClickListener owner;

    PlateDeleteConfirmListener(PlateNumberDeleteClickListener owner) {
        this.owner = owner;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        Logger.debug("-------------plateNum=" + this.owner.activity.plateNum);
        // Set on the activity's own plateNum object before the request goes out.
        this.owner.activity.plateNum.setUserId("0");
        // Network work runs on an IO thread; results arrive on the main thread.
        ApiClient.getInstance().updatePlate(this.owner.activity.plateNum).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlateNumSubscriber(this, this.owner.activity));
    }

    public void onClose() {
    }
}
