package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.zalvania.map.map3d.model.e_2;
import com.zalvania.map.map3d.model.g_2;
import com.zalvania.map.map3d.util.b_2;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;

class BeaconSearchItemListener implements BaseRecyclerAdapter.OnItemClickListener {
    final BeaconActivity activity;

    BeaconSearchItemListener(BeaconActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View p0, Object o, int p1) {
        // Adapter items must be e_2, or this cast throws.
        activity.mapAdapter = (e_2) o;
        activity.routeEndPoint = new g_2(activity.mapAdapter.a(), b_2.a(activity.mapAdapter.b(), activity.mapAdapter.c()));
        activity.mapView.setRouteEnd(activity.routeEndPoint);
        activity.editText.setText(activity.mapAdapter.d());
        // Puts the cursor after the filled-in text. The keyboard and result list are then hidden.
        activity.editText.setSelection(activity.editText.getText().length());
        //隐藏键盘
        ScreenUtils.hideKeyboard(activity, activity.editText);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
