/*
 * Click handler created for each bind. It first runs the adapter's onItemTapped, then, if an
 * external listener is set, passes it the view, the item at the captured position and the
 * position.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    ItemClickListener(BaseRecyclerAdapter baseRecyclerAdapter, int i) {
        this.adapter = baseRecyclerAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        this.adapter.onItemTapped(this.position);
        if (this.adapter.itemClickListener != null) {
            this.adapter.itemClickListener.onItemClick(view, this.adapter.getItems().get(this.position), this.position);
        }
    }
}
