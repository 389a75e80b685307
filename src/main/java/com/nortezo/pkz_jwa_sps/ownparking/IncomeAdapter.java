/*
 * Shows Income records in item_own_incom rows: space number, plate number, end date, parking
 * duration and amount.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.Income;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class IncomeAdapter extends BaseRecyclerAdapter<Income> {

    public IncomeAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_own_incom;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final Income income, int position) {
        // Space and plate come from nested objects, so each Income must carry a non-null parking
        // space and plate when it is bound.
        holder.setText2(R.id.tv_item_own_income_space, income.getParkingSpace().getSpaceNum());
        holder.setText2(R.id.tv_item_own_income_plate, income.getPlate().getCarNumber());
        holder.setText2(R.id.tv_item_own_income_time, income.getEndDate());
        holder.setText2(R.id.tv_item_own_income_parking_time, income.getParkingLongTime());
        // The amount gets a yuan sign in front, so a real money of 12.5 displays as "¥12.5".
        holder.setText2(R.id.tv_item_own_income_money, "¥" + income.getRealMoney());
    }

    @Override
    public void onItemTapped(int position) {
    }
}
