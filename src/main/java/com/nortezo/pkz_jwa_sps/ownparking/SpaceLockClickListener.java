/*
 * Forwards a lock button tap to the SpaceLockAdapter's listener with the entry and position
 * captured at bind time. The listener is read at click time, so one registered after binding still
 * receives taps, and with none registered a tap does nothing.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;

class SpaceLockClickListener implements View.OnClickListener {
    final SpaceLockAdapter adapter;

    final OwnParking modle;

    final int position;

    SpaceLockClickListener(SpaceLockAdapter adapter, OwnParking modle, int position) {
        this.adapter = adapter;
        this.modle = modle;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.lockListener != null) {
            adapter.lockListener.onLockClick(modle,position);
        }
    }
}
