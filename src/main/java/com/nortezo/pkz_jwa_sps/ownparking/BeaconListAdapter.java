package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.zalvania.map.map3d.model.e_2;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class BeaconListAdapter extends BaseRecyclerAdapter<e_2> {

    public BeaconListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_beacon_list;
    }

    /**
     * Each row shows the value of d() from the item in tv_no. No click handling is attached.
     */
    @Override
    public void bindItem(BaseViewHolder holder, final e_2 floor, final int position) {
        holder.setText2(R.id.tv_no, floor.d());
    }


    @Override
    public void onItemTapped(int position) {

    }


}
