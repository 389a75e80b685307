/*
 * Shows saved search strings in item_search_history rows; the first row also carries a header and
 * divider, and a clear view whose listener empties both this list and the stored record through
 * ClearHistoryClickListener.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

/**
 * 搜索历史
 */
public class SearchHistoryAdapter2 extends BaseRecyclerAdapter<String> {

    public SearchHistoryAdapter2(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_search_history;
    }

    @Override
    public void bindItem(BaseViewHolder holder, String modle, int position) {
        LinearLayout topLayout = (LinearLayout) holder.findView(R.id.ll_search_item_top);
        TextView clearView = (TextView) holder.findView(R.id.tv_search_item_clear);
        View line = holder.findView(R.id.line);

        holder.setText2(R.id.tv_search_item_parking, modle.toString());

        // Only position 0 shows the header layout and divider line; every later row hides them, so
        // they appear once, at the top.
        int visibility = position == 0 ? View.VISIBLE : View.GONE;

        topLayout.setVisibility(visibility);
        line.setVisibility(visibility);

        // Each bind attaches a fresh listener that holds this adapter, so a clear clears the whole
        // list, not just this row.
        clearView.setOnClickListener(new ClearHistoryClickListener(this));
    }

    @Override
    public void onItemTapped(int position) {
    }


}
