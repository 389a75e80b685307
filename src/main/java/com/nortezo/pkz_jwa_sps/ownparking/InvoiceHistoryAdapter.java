/*
 * Invoice history list of OrderDetail items using item_write_invoice_history_list rows. bindItem
 * sets nothing, so every row shows the layout exactly as inflated whatever order it holds, and
 * taps on rows are ignored.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;

public class InvoiceHistoryAdapter extends BaseRecyclerAdapter<OrderDetail> {

    public InvoiceHistoryAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_write_invoice_history_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OrderDetail orderDetail, int position) {
    }


    @Override
    public void onItemTapped(int position) {
    }

}
