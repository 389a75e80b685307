/*
 * Opens WebViewActivity for a tapped parking consulting item. The item's title goes in as the
 * mTitle extra, its content as url, and the number 1 as type.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.content.Intent;
import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingConsultingData;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class ParkingItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final ParkingConsultingActivity activity;
    ParkingItemClickListener(ParkingConsultingActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onItemClick(View itemView, Object data, int position) {
        // The adapter's items must be ParkingConsultingData, or this cast throws.
        ParkingConsultingData entity = (ParkingConsultingData) data;
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("mTitle", entity.getTitle());
        intent.putExtra("url", entity.getContent());
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }
}
