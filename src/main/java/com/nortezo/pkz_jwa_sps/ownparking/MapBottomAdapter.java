/*
 * Fills the list under the map with BaseBean entries, each row showing a name, an explanation and
 * a distance; the first row is styled as the top of a sheet.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.BaseBean;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class MapBottomAdapter extends BaseRecyclerAdapter<BaseBean> {

    public MapBottomAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_map_bottom_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, BaseBean baseBean, int position) {

        // Row 0 gets 30 dp of top padding, converted to pixels by ScreenUtil, and a white
        // background with rounded top corners; other rows get zero padding and plain white, so
        // both settings are written on every bind.
        if (position == 0) {
            holder.setPaddingValues(R.id.root, 0, com.zaaach.citypicker.util.ScreenUtil.dpToPx(context, 30.0F), 0, 0);

            holder.setBackgroundRes(R.id.root, R.drawable.bg_base_top_white_radius);
        } else {
            holder.setPaddingValues(R.id.root, 0, 0, 0, 0);
            holder.setBackgroundRes(R.id.root, R.drawable.bg_base_white);
        }

        holder.setText2(R.id.base_name, baseBean.getName());
        holder.setText2(R.id.base_explain, baseBean.getExplain());
        // The metre string is appended directly, so a distance of 120 shows as "120" followed by
        // that unit text.
        holder.setText2(R.id.distance, baseBean.getDistance() + context.getString(R.string.metre));
    }

    @Override
    public void onItemTapped(int position) {
    }
}
