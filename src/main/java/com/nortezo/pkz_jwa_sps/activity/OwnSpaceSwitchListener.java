package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CompoundButton;

class OwnSpaceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceSwitchListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning the switch on applies "y" at once through changeSwitchState.
        if (isChecked) {
            activity.enabledFlag = "y";
            activity.changeSwitchState("y");
        } else {
            activity.enabledFlag = "n";
            activity.swIsopen.setChecked(true);
            activity.showShareDialog();
        }
    }
}
