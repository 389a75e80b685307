/*
 * On a lock tap in the own-space list, computes the opposite lock state from the tapped item and
 * stores it in the activity's parkingId field. It then sends that state, the space id and the
 * stored user's id to operateCarLock. The reply goes to an OwnSpaceLockSubscriber that receives
 * the item, its position and the unlocking message.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.SpaceLockAdapter;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import io.reactivex.android.schedulers.AndroidSchedulers;

class OwnParkingUnlockCallback implements SpaceLockAdapter.OnLockClickListener {

    final OwnSpaceLockActivity activity;

    OwnParkingUnlockCallback(OwnSpaceLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLockClick(OwnParking data, int position) {
        // parkingId carries the lock flag here, not an identifier. The value read is replaced by
        // the toggle below before it is sent.
        activity.parkingId = data.getParkingSpace().getLockl();
        String spaceId = data.getSpaceId();
        // Toggle the lock state: "n" becomes "y", anything else becomes "n"
        if (activity.parkingId != null && activity.parkingId.equals("n")) {
            activity.parkingId = "y";
        } else {
            activity.parkingId = "n";
        }
        // UserStore.loadUser must return a user, or getId throws NullPointerException. The call
        // runs on the IO scheduler and the reply is handled on the main thread.
        ApiClient.getInstance().operateCarLock(activity.parkingId, spaceId, UserStore.loadUser(activity).getId())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OwnSpaceLockSubscriber(this, activity, true, activity.getString(R.string.unlocking), data, position));
    }
}
