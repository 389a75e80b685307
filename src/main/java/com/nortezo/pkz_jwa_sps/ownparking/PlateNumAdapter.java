/*
 * Shows each plate record's car number as one text row; row taps are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.PlateNum;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class PlateNumAdapter extends BaseRecyclerAdapter<PlateNum> {
    public PlateNumAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_plate_info_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, PlateNum item, int position) {
        // The car number is passed on as returned, with no formatting or null handling in this
        // method.
        holder.setText2(R.id.plate_num, item.getCarNumber() );
    }
    @Override
    public void onItemTapped(int position) {

    }
}
