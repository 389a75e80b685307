/*
 * Lists APPUse entries in item_use_explain_list rows, showing only each entry's title in tv_title;
 * no other field is bound, every row shares one layout, and taps on a row are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.APPUse;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class UseExplainAdapter extends BaseRecyclerAdapter<APPUse> {

    public UseExplainAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_use_explain_list;
    }



    @Override
    public void bindItem(BaseViewHolder holder, final APPUse data, final int position) {
        holder.setText2(R.id.tv_title,data.getTitle());
    }


    @Override
    public void onItemTapped(int position) {
    }
}
