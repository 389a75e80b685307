/*
 * Lists plain strings, each written into the tv_txt view of an item_industry_list row. It adds no
 * state beyond what BaseRecyclerAdapter holds, every row uses the same layout whatever the
 * viewType, and taps on a row are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

/**
 * 行业类型
 */
public class IndustryAdapter extends BaseRecyclerAdapter<String> {

    public IndustryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_industry_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, String data, int position) {
        holder.setText2(R.id.tv_txt,data.toString());
    }


    @Override
    public void onItemTapped(int position) {
    }

}
