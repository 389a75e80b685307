/*
 * Handles a tap on a beacon search result. The tapped MarkerInfo is stored on BeaconActivity as
 * selectedMarker and turned into a floor-tagged point that becomes the map's route end, and its
 * name goes into the search box; then the keyboard is closed and the result list hidden.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.zalvania.map.map3d.model.MarkerInfo;
import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;

class BeaconSearchItemListener implements BaseRecyclerAdapter.OnItemClickListener {
    final BeaconActivity activity;

    BeaconSearchItemListener(BeaconActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(View view, Object o, int position) {
        // Adapter items must be MarkerInfo, or this cast throws.
        activity.selectedMarker = (MarkerInfo) o;
        // The marker's x and y go through CoordinateUtils.toLatLng and are paired with its floor
        // number.
        activity.routeEndPoint = new BrtPoint(activity.selectedMarker.getFloorNumber(), CoordinateUtils.toLatLng(activity.selectedMarker.getX(), activity.selectedMarker.getY()));
        activity.mapView.setRouteEnd(activity.routeEndPoint);
        activity.editText.setText(activity.selectedMarker.getName());
        activity.editText.setSelection(activity.editText.getText().length());
        //隐藏键盘
        ScreenUtils.hideKeyboard(activity, activity.editText);
        activity.recyclerView.setVisibility(View.GONE);
    }
}
