package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;
import com.nortezo.pkz_jwa_sps.view.dialog.MessageDialog;

import e.a.a.b.b_2;

/**
 * Acts only on confirm. Cancel and dismiss leave the plate untouched.
 */
class PlateDeleteConfirmListener implements MessageDialog.MessageDialogListener {
    final PlateNumberDeleteClickListener owner;

    PlateDeleteConfirmListener(PlateNumberDeleteClickListener owner) {
        this.owner = owner;
    }

    public void onCancel() {
    }

    public void onConfirm() {
        // The plate is removed by setting its owner to "0" and sending an update. No delete call
        // is made, and the reply goes to PlateNumSubscriber.
        Logger.debug("-------------plateNum=" + this.owner.activity.plateNum);
        this.owner.activity.plateNum.setUserId("0");
        ApiClient.getInstance().updatePlateNum(this.owner.activity.plateNum).subscribeOn(e.a.i.b_2.b()).observeOn(b_2.a()).subscribe(new PlateNumSubscriber(this, this.owner.activity));
    }

    public void onDismiss() {
    }
}
