/*
 * Casts the clicked item to OwnParking, so the adapter must hold only OwnParking items. Passes its
 * space id to the listener if one is set, then dismisses the popup, which triggers the alpha
 * restore.
 */
package com.nortezo.pkz_jwa_sps.view.popup;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class SpaceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    final SpacePopup owner;

    SpaceItemClickListener(SpacePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        OwnParking ownParking = (OwnParking) item;

        if (owner.listener != null) {
            owner.listener.onSpaceSelected(ownParking.getSpaceId());
        }
        owner.popupWindow.dismiss();
    }
}
