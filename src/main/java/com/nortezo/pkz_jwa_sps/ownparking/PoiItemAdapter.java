/*
 * Lists AMap search results, one row per PoiItem, with its title as the name line and its snippet
 * as the address line. Row taps do nothing here.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class PoiItemAdapter extends BaseRecyclerAdapter<PoiItem> {
    public PoiItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_poi_search;
    }

    @Override
    public void bindItem(BaseViewHolder holder, PoiItem item, int position) {
        holder.setText2(R.id.tv_item_poi_name,item.getTitle());
        holder.setText2(R.id.tv_item_poi_address,item.getSnippet());
    }
    @Override
    public void onItemTapped(int position) {

    }
}
