/*
 * Item click handler for the my-orders list that routes each order by its position and status.
 * Orders whose position is "未入场" close the top activity, and the rest open a detail screen.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.common.ActivityManager;
import com.nortezo.pkz_jwa_sps.common.BaseRecyclerAdapter;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;

// 我的订单的列表单击监听器
class OrderFragmentItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
    final OrderFragment fragment;

    OrderFragmentItemClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        OrderDetail orderDetail = (OrderDetail) o;
        if (StringUtils.isEqual(orderDetail.getPosition(), "未入场")){
            ActivityManager.getInstance().finishTopActivity();
        }else {
            // Both "running" and "unpay" go to OrderDetailByGoing, and any other status string
            // opens OrderDetailByOver.
            if (StringUtils.isEqual(orderDetail.getOrderStatus(), "running") || StringUtils.isEqual(orderDetail.getOrderStatus(), "unpay")){ // 订单执行中和未支付
                fragment.openActivityWithSerializable(OrderDetailByGoing.class, orderDetail);
            }else {
                fragment.openActivityWithSerializable(OrderDetailByOver.class, orderDetail);
            }
        }
    }
}
