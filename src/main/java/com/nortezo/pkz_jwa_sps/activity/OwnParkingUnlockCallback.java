package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.network.ApiClient;
import com.nortezo.pkz_jwa_sps.ownparking.SpaceLockAdapter;
import com.nortezo.pkz_jwa_sps.storage.UserStore;

import e.a.a.b.b_2;

class OwnParkingUnlockCallback implements SpaceLockAdapter.OnLockClickListener {

    final OwnSpaceLockActivity activity;

    OwnParkingUnlockCallback(OwnSpaceLockActivity activity) {
        this.activity = activity;
    }

    /**
     * Sends the flipped lock state for the tapped space, with the current user's id.
     */
    @Override
    public void onLockClick(OwnParking data, int position) {
        // activity.parkingId holds the lock flag here, not an id, and is overwritten on every
        // click. For example, a null or "y" state sends "n".
        activity.parkingId = data.getParkingSpace().getLockl();
        String spaceId = data.getSpaceId();
        // Toggle the lock state: "n" becomes "y", anything else becomes "n"
        if (activity.parkingId != null && activity.parkingId.equals("n")) {
            activity.parkingId = "y";
        } else {
            activity.parkingId = "n";
        }
        // If UserStore.loadUser returns null, getId throws and no request is sent.
        ApiClient.getInstance().unlock(activity.parkingId, spaceId, UserStore.loadUser(activity).getId())
                .subscribeOn(e.a.i.b_2.b())
                .observeOn(b_2.a())
                .subscribe(new OwnSpaceLockSubscriber(this, activity, true, activity.getString(R.string.unlocking), data, position));
    }
}
