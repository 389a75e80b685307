/*
 * Binds a list of ApplyRecordBean entries to rows inflated from item_apply_record_list, copying
 * each bean's plate, time and type into three text views; row taps reach onItemTapped, whose body
 * is empty.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class ApplyRecordAdapter extends BaseRecyclerAdapter<ApplyRecordBean> {


    public ApplyRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_apply_record_list;
    }


    @Override
    public void bindItem(BaseViewHolder holder, ApplyRecordBean applyRecordBean, int position) {
        // All three views are set on every bind, so each row's text comes only from the bean at
        // its current position.
        holder.setText2(R.id.plate_num,applyRecordBean.getPlate());
        holder.setText2(R.id.apply_time,applyRecordBean.getTime());
        holder.setText2(R.id.apply_type,applyRecordBean.getType());
    }

    @Override
    public void onItemTapped(int position) {

    }


}
