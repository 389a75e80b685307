/*
 * Tapping an item in the search list puts the item's toString text into the search box. The view
 * and position are not used.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;

/**
 * 查询室内列表点击事件
 */
class SearchResultClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final SearchIndoorParkingActivity activity;

    SearchResultClickListener(SearchIndoorParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object data, int position) {
        activity.edtSearchParking.setText(data.toString());
    }
}
