/*
 * Invitation record list that reuses ApplyRecordBean as its row model, one
 * item_invitation_record_list row per bean, with taps ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.ApplyRecordBean;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class InvitationRecordAdapter extends BaseRecyclerAdapter<ApplyRecordBean> {

    public InvitationRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_invitation_record_list;
    }

    /**
     * Bean fields map onto differently named views: plate fills courtesy_name, time fills
     * courtesy_time and type fills courtesy_num, so whatever the source stores in plate, time and
     * type is shown as name, time and number.
     */
    @Override
    public void bindItem(BaseViewHolder holder, ApplyRecordBean applyRecordBean, int position) {
        holder.setText2(R.id.courtesy_name,applyRecordBean.getPlate());
        holder.setText2(R.id.courtesy_time,applyRecordBean.getTime());
        holder.setText2(R.id.courtesy_num,applyRecordBean.getType());
    }


    @Override
    public void onItemTapped(int position) {
    }


}
