/*
 * Lists past search terms, with a header holding a clear button that is shown only above the first
 * row. Tapping clear hands the adapter to SearchHistoryClearListener, which calls its clear
 * method.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class SearchHistoryAdapter extends BaseRecyclerAdapter<String> {
    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_history;
    }

    @Override
    public void bindItem(BaseViewHolder holder,  String item, int position) {
        LinearLayout top  = (LinearLayout) holder.findView(R.id.ll_search_item_top);
        TextView clear =  holder.findView(R.id.tv_search_item_clear);
        View  vw = holder.findView(R.id.line);
        // Calling toString on a String returns the same text, but it throws if the entry is null.
        holder.setText2(R.id.tv_search_item_parking,item.toString());
        // only the first row shows the header with the clear button
        int isVisible = View.GONE;
        if (position == 0) {
            isVisible = View.VISIBLE;
        }
        // Both branches set visibility explicitly because rows are reused, so a recycled first row
        // that moves down would otherwise keep its header.
        top.setVisibility(isVisible);
        vw.setVisibility(isVisible);

        // A new listener is made on each bind, and it clears the whole list, not just this entry.
        clear.setOnClickListener(new SearchHistoryClearListener(this));
    }
    @Override
    public void onItemTapped(int position) {

    }



}
