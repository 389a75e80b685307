package com.nortezo.pkz_jwa_sps.activity;

import android.content.DialogInterface;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;

class SpaceSpinnerClickListener implements DialogInterface.OnClickListener{
    final SpaceChoiceClickListener holder;

    SpaceSpinnerClickListener(SpaceChoiceClickListener spaceChoiceClickListener) {
        this.holder = spaceChoiceClickListener;
    }

    /**
     * which runs from 0 to ownParkings.size(). The highest value is the extra entry after the
     * spaces.
     */
    public void onClick(DialogInterface dialog, int which) {
        // the item after the last space is "all"
        if (which == this.holder.activity.ownParkings.size()) {
            this.holder.activity.tvSpaceNum.setText(R.string.all);
            this.holder.activity.selectedSpaceId = "";
            return;
        }
        // spaceNames must share indexes with ownParkings. selectedSpaceId receives the space id,
        // selectedSpaceType the record id and selectedSpaceNum the parking id.
        this.holder.activity.tvSpaceNum.setText(this.holder.spaceNames[which]);
        this.holder.activity.selectedSpaceType = ((OwnParking) this.holder.activity.ownParkings.get(which)).getId();
        this.holder.activity.selectedSpaceId = ((OwnParking) this.holder.activity.ownParkings.get(which)).getSpaceId();
        this.holder.activity.selectedSpaceNum = ((OwnParking) this.holder.activity.ownParkings.get(which)).getParkingId();
    }
}
