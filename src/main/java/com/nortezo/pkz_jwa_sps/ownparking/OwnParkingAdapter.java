/*
 * Lists the user's OwnParking entries in item_popview_space_list rows, each showing a parking
 * space number; row taps are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OwnParking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class OwnParkingAdapter extends BaseRecyclerAdapter<OwnParking> {

    public OwnParkingAdapter(Context mContext) {
        super(mContext);
    }


    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_popview_space_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final OwnParking modle, final int position) {
        // The number is read through getParkingSpace only when spaceId is non-empty, so an entry
        // with an id needs a parking space object; without an id the text view is left untouched.
        if (!StringUtils.isEmpty(modle.getSpaceId())) {
            holder.setText2(R.id.tv_item_space_list_num, modle.getParkingSpace().getSpaceNum());
        }
    }

    @Override
    public void onItemTapped(int position) {
    }


}
