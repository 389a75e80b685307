/*
 * Opens OwnSpaceDetailActivity for a tapped row, handing the row's OwnParking to
 * openActivityWithSerializable; the adapter's items must be OwnParking, or the cast throws
 * ClassCastException.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

class OwnSpaceClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final OwnSpaceNUmActivity activity;

    OwnSpaceClickListener(OwnSpaceNUmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        OwnParking bean = (OwnParking) item;
        activity.openActivityWithSerializable(OwnSpaceDetailActivity.class, bean);
    }
}
