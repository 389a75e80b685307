/*
 * Shows recharge records, each row giving the creation time and the amount paid; row taps do
 * nothing.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class RechargeRecordAdapter extends BaseRecyclerAdapter<OrderDetail> {
    public RechargeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_rechargerecord;
    }

    @Override
    public void bindItem(BaseViewHolder holder,  OrderDetail item, int position) {
        holder.setText2(R.id.tv_time, item.getCrtTime());
        // Places the amount between two localized strings; with a realMoney of 50, the text is the
        // recharge_yuan string, then 50, then the yuan_ string.
        holder.setText2(R.id.tv_content, context.getString(R.string.recharge_yuan) + item.getRealMoney() + context.getString(R.string.yuan_));
    }
    @Override
    public void onItemTapped(int position) {

    }
}
