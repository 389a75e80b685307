/*
 * Lists OrderDetail items in item_order_list rows: a title, the creation time, a status label and
 * an amount line whose wording follows the status.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.content.Context;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.common.BaseViewHolder;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

public class OrderAdapter extends BaseRecyclerAdapter<OrderDetail> {

    public OrderAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_order_list;
    }

    @Override
    public void bindItem(BaseViewHolder holder, final OrderDetail modle, final int position) {
        // The title is the order type alone, or the type followed by the parking name in
        // parentheses when a parking is attached; type "X" at parking "A" shows "X(A)".
        String orderType = modle.getOrderType();
        if (modle.getParking() != null) {
            orderType = modle.getOrderType() + "(" + modle.getParking().getParkingName() + ")";
        }
        holder.setText2(R.id.tv_item_order_parking_name, orderType);
        holder.setText2(R.id.tv_item_order_create_time, modle.getCrtTime());
        // Status "running" shows the running label with the amount due, "unpay" shows to be paid
        // with the amount due, and every other status value counts as completed and shows the
        // amount actually paid. Each amount line is a prefix string, then realMoney, then the yuan
        // string.
        if (StringUtils.equals(modle.getOrderStatus(), "running")) {
            holder.setText2(R.id.tv_item_order_status, context.getString(R.string.running));
            holder.setText2(R.id.tv_item_order_money, context.getString(R.string.amount_due_) + modle.getRealMoney() + context.getString(R.string.yuan_));
        } else if (!StringUtils.equals(modle.getOrderStatus(), "unpay")) {
            holder.setText2(R.id.tv_item_order_status, context.getString(R.string.completed));
            holder.setText2(R.id.tv_item_order_money, context.getString(R.string.amount_actually_paid_) + modle.getRealMoney() + context.getString(R.string.yuan_));
        } else {
            holder.setText2(R.id.tv_item_order_status, context.getString(R.string.to_be_paid));
            holder.setText2(R.id.tv_item_order_money, context.getString(R.string.amount_due_) + modle.getRealMoney() + context.getString(R.string.yuan_));
        }

    }

    @Override
    public void onItemTapped(int position) {
    }


}
