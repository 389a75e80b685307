/*
 * Shows MarkerInfo entries from the map library, one item_beacon_list row per marker, with taps
 * reaching an empty onItemTapped.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.zalvania.map.map3d.model.MarkerInfo;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class BeaconListAdapter extends BaseRecyclerAdapter<MarkerInfo> {

    public BeaconListAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * viewType is ignored, so every row uses this single layout.
     */
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_beacon_list;
    }

    /**
     * Each row shows the item's name in tv_no. No click handling is attached.
     */
    @Override
    public void bindItem(BaseViewHolder holder, final MarkerInfo floor, final int position) {
        holder.setText2(R.id.tv_no, floor.getName());
    }


    @Override
    public void onItemTapped(int position) {

    }


}
