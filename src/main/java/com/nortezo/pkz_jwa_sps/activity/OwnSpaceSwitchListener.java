package com.nortezo.pkz_jwa_sps.activity;

import android.widget.CompoundButton;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class OwnSpaceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final OwnSpaceDetailActivity activity;

    OwnSpaceSwitchListener(OwnSpaceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // bindParking stores the shown space's flag first: its setChecked changes nothing on the server
        if (StringUtils.isEqual(activity.enabledFlag, isChecked ? "y" : "n")) return;
        // Turning the switch on applies "y" at once through changeSwitchState.
        if (isChecked) {
            activity.enabledFlag = "y";
            activity.changeSwitchState("y");
        } else {
            // the flag stays "y" until the change is confirmed, so turning the switch back sends nothing
            activity.swIsopen.setChecked(true);
            activity.showShareDialog();
        }
    }
}
