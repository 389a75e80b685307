/*
 * Long-click handler created for each bind that forwards the view, the item at the captured
 * position and that position to the adapter's long-click listener when one is set.
 */
package com.nortezo.pkz_jwa_sps.common;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final BaseRecyclerAdapter adapter;
    final int position;

    ItemLongClickListener(BaseRecyclerAdapter baseRecyclerAdapter, int i) {
        this.adapter = baseRecyclerAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        if (this.adapter.itemLongClickListener != null) {
            this.adapter.itemLongClickListener.onItemLongClick(view, this.adapter.getItems().get(this.position), this.position);
        }
        // Returns true even with no listener, so the long press is consumed and no click follows
        // it.
        return true;
    }
}
