/*
 * Selectable order list for invoicing: each OrderDetail row from item_write_invoice_list shows a
 * check box that mirrors the order's isSelect flag.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

public class InvoiceSelectAdapter extends BaseRecyclerAdapter<OrderDetail> {

    public InvoiceSelectAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_write_invoice_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, OrderDetail orderDetail, int position) {
        // Each bind logs its position, so the debug log shows which single rows are redrawn when
        // the list is refreshed.
        Logger.debug("刷新单条刷剧--------------"+position);
        holder.setChecked2(R.id.check_box, orderDetail.getIsSelect());
    }


    @Override
    public void onItemTapped(int position) {
    }

}
