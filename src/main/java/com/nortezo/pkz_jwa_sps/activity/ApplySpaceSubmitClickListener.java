/*
 * Builds an ApplyParkingRequest from the values the activity has collected and sends it through
 * ApiClient. The call runs on the io scheduler, and its result comes back on the main thread to
 * ApplySpaceSubmitCallback, which shows the submitting text while it waits.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.requestBean.ApplyParkingRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Sends the owner's application once checkInput passes; checkInput toasts the first missing field
 * otherwise. The three uploaded photo paths go as attr1, attr2 and photo.
 */
class ApplySpaceSubmitClickListener implements View.OnClickListener {
    final ApplySpaceActivity activity;

    ApplySpaceSubmitClickListener(ApplySpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing is built or sent unless checkInput passes.
        if (!activity.checkInput()) {
            return;
        }
        ApplyParkingRequest request = new ApplyParkingRequest();
        // The user id comes from the activity's userInfo, so that user must be loaded before the
        // button is clicked.
        request.setUserId(activity.userInfo.getId());
        request.setCorporateName(activity.name);
        request.setParkingName(activity.parkingName);
        request.setSpaceNums(activity.spaceNum);
        request.setParkingAddress(activity.address);
        request.setRetalPeriod(activity.leasePeriod);
        request.setAttr1(activity.imagePath1);
        request.setAttr2(activity.imagePath2);
        request.setPhoto(activity.imagePath3);
        // subscribeOn keeps the network call off the main thread; observeOn returns the result to
        // the main thread for the toast and the finish.
        ApiClient.getInstance().applyPrivateParking(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApplySpaceSubmitCallback(this, activity, true, activity.getString(R.string.submitting)));
    }
}
