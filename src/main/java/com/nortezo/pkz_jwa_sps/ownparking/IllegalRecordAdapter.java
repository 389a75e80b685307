/*
 * Lists IllegalDetails records, one item_illegal_query_list row each. Each row shows two lines
 * made by prefixing a fixed Chinese label to the violation time and to the violation address,
 * using the base_name and base_explain views; row taps are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.IllegalDetails;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class IllegalRecordAdapter extends BaseRecyclerAdapter<IllegalDetails> {
    public IllegalRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_illegal_query_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, IllegalDetails illegalDetails, int position) {
        holder.setText2(R.id.base_name,"违章时间："+illegalDetails.getVioTime());
        holder.setText2(R.id.base_explain,"违章地址："+illegalDetails.getVioAddress());
    }

    @Override
    public void onItemTapped(int position) {

    }


}
