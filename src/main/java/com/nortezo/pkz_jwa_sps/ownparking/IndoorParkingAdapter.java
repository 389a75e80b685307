/*
 * Lists Parking lots in indoor_parking rows showing the lot name and a detail line built from the
 * total_parking_space format string.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class IndoorParkingAdapter extends BaseRecyclerAdapter<Parking> {

    public IndoorParkingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.indoor_parking;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Parking parking, final int position) {
        holder.setText2(R.id.parking_name, parking.getParkingName());
        // The detail is cleared first, so a lot with no charge rule, or a rule without a map,
        // shows empty text rather than any text set earlier.
        holder.setText2(R.id.parking_detail, "");
        if (parking.getChargeRule()!=null){
            if (parking.getChargeRule().getMap()!=null){
                // The format receives the total space count first and the monthly card price from
                // the rule's map second.
                holder.setText2(R.id.parking_detail, String.format(context.getString(R.string.total_parking_space), parking.getTotalNum(),parking.getChargeRule().getMap().getMonthsCardPrice()));
            }
        }

    }


    @Override
    public void onItemTapped(int position) {
    }


}
