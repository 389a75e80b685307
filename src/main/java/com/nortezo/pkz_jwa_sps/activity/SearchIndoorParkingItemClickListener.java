/*
 * Item click handler for the indoor-parking search list. Each tap first saves the lot name into
 * the search history in ParkingPrefs. It then either returns the lot to the calling screen or
 * opens its monthly detail page, depending on the activity's parkingType.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.storage.ParkingPrefs;

// 室内停车场搜索界面的列表单击监听器
class SearchIndoorParkingItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final SearchIndoorParkingActivity activity;

    SearchIndoorParkingItemClickListener(SearchIndoorParkingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        Parking parking = (Parking) o;
        // Names are prepended to a comma-separated string: with history "A,B", tapping C stores
        // "C,A,B", and tapping A again gives "A,A,B" because duplicates are not removed.
        String record = ParkingPrefs.getRecord().isEmpty() ? parking.getParkingName() : parking.getParkingName() + "," + ParkingPrefs.getRecord();
        ParkingPrefs.setRecord(record);
        if (activity.parkingType == 1) {
            Intent intent_parking = activity.getIntent();
            intent_parking.putExtra("parkingName", parking.getParkingName());
            intent_parking.putExtra("parkingType", parking.getParkingType());
            activity.setResult(Activity.RESULT_OK, intent_parking);
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, ParkingDetailActivity.class)
                    .putExtra("parking", parking)
                    .putExtra("type", "month"));
        }
    }
}
