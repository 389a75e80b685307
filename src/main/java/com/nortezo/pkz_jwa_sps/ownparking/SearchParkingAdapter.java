/*
 * Lists parking lots with their name, free-space count and straight-line distance from the stored
 * location; row taps do nothing.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Location;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.storage.LocationStore;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class SearchParkingAdapter extends BaseRecyclerAdapter<Parking> {
    Location location;
    public SearchParkingAdapter(Context context) {
        super(context);
        // The location is loaded once at construction, so rows keep measuring from that point even
        // if the stored location changes later.
        location = LocationStore.loadLocation(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_parking_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, Parking item, int position) {
        holder.setText2(R.id.tv_search_item_parking_name, item.getParkingName());
        holder.setText2(R.id.tv_search_item_empty, item.getLeftNum() + "");
        // AMapUtils returns metres, and dividing by 1000 converts to km, so 2350 m becomes
        // formatNumber of 2.35 followed by km inside the distance string. If location is null,
        // this line throws.
        float distance = AMapUtils.calculateLineDistance(new LatLng(location.getLat(),location.getLon()),new LatLng(item.getPointLat(),item.getPointLng()));
        holder.setText2(R.id.tv_search_item_distance, String.format(context.getString(R.string.distance), StringUtils.formatNumber(distance / 1000) + "km"));
    }
    @Override
    public void onItemTapped(int position) {

    }
}
