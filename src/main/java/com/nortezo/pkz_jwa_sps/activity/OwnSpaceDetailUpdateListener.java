/*
 * Sends the update request that OwnSpaceAdapter built for a row to updateOwnParking. The call runs
 * on the io scheduler, and UpdateCallback receives the result on the main thread.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.OwnSpaceAdapter;
import com.nortezo.pkz_jwa_sps.requestBean.UpdateOwnParkingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Saves a row's rental days and times as the adapter built them; UpdateCallback toasts on success.
 */
class OwnSpaceDetailUpdateListener implements OwnSpaceAdapter.OnRequestListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceDetailUpdateListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequest(UpdateOwnParkingRequest request) {
        // The request goes out unchanged, and each onRequest starts its own call.
        ApiClient.getInstance().updateOwnParking(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCallback(this, activity));
    }
}
