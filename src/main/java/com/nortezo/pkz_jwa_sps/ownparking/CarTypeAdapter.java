/*
 * Lists LimitRowCity entries, writing each entry's city name into the car_type view of an
 * item_car_type_list row. getItemLayoutId ignores viewType, so every row shares one layout, and
 * the empty onItemTapped leaves taps without effect.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.LimitRowCity;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class CarTypeAdapter extends BaseRecyclerAdapter<LimitRowCity> {

    public CarTypeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_car_type_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final LimitRowCity city, final int position) {
        holder.setText2(R.id.car_type,city.getCityname());
    }


    @Override
    public void onItemTapped(int position) {
    }


}
