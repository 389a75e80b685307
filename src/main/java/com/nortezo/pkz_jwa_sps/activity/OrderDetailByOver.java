/*
 * Shows a finished order. initView chooses one of three layouts by order type: a month-card
 * purchase shows the top block and the creation time, a VIP recharge shows only the creation time,
 * and any other type shows entry, exit and duration rows, plus a reservation date row when one
 * exists. Order type, number and the real money amount are filled in for every type. The order is
 * read from the launching bundle in getLayoutId, before initView uses it.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nortezo.pkz_jwa_sps.R;
import com.nortezo.pkz_jwa_sps.ResponseBean.OrderDetail;
import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.common.BaseActivity;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

/**
 * 订单详情 - 已结束
 */
public class OrderDetailByOver extends BaseActivity {
    RelativeLayout rlTop;
    TextView tvParkingName;
    TextView tvSpaceNum;
    LinearLayout lyNormalOrder;
    LinearLayout lyParkingLongTime;
    LinearLayout lyReservationMoney;
    LinearLayout lyTrulyMoney;
    LinearLayout lyCreateTime;
    LinearLayout lyReservationDate;
    TextView tvEnterTime;
    TextView tvExitTime;
    TextView tvParkingTime;
    TextView tvReservationTime;
    TextView tvPriceTxt;
    TextView tvPrice;
    TextView tvReservationMoney;
    TextView tvTrulyMoney;
    TextView tvOrderType;
    TextView tvOrderNumber;
    TextView tvOrderOverCreateTime;
    private OrderDetail orderDetail;

    @Override
    protected int getLayoutId() {
        setTitle(R.string.order_detail);
        // initView reads this field without a null check, so it must be set before initView runs.
        orderDetail = (OrderDetail) getBundleSerializable();
        return R.layout.activity_order_detail_by_over;
    }

    @Override
    protected void initView() {

        // Name and space number are filled only when their ids are non-empty; otherwise those
        // views keep the text from the layout.
        if (!StringUtils.isEmpty(orderDetail.getParkingId())) {
            tvParkingName.setText(orderDetail.getParking().getParkingName());
        }

        if (!StringUtils.isEmpty(orderDetail.getSpaceId())) {
            tvSpaceNum.setText(orderDetail.getParkingSpace().getSpaceNum());
        }

        Logger.debug("订单类型-----------------=" + orderDetail.getOrderType());
        // Both special types hide the parking rows and show only the creation time; they differ
        // only in whether the top block stays visible.
        if(StringUtils.isEqual(orderDetail.getOrderType(),"购买月卡订单")){
            rlTop.setVisibility(View.VISIBLE);
            lyNormalOrder.setVisibility(View.GONE);
            lyParkingLongTime.setVisibility(View.GONE);
            lyReservationMoney.setVisibility(View.GONE);
            lyTrulyMoney.setVisibility(View.GONE);
            lyCreateTime.setVisibility(View.VISIBLE);
            tvOrderOverCreateTime.setText(orderDetail.getCrtTime());
        }else if(StringUtils.isEqual(orderDetail.getOrderType(),"vip充值订单")){
            rlTop.setVisibility(View.GONE);
            lyNormalOrder.setVisibility(View.GONE);
            lyParkingLongTime.setVisibility(View.GONE);
            lyReservationMoney.setVisibility(View.GONE);
            lyTrulyMoney.setVisibility(View.GONE);
            lyCreateTime.setVisibility(View.VISIBLE);
            tvOrderOverCreateTime.setText(orderDetail.getCrtTime());
        }else{
            rlTop.setVisibility(View.VISIBLE);
            lyNormalOrder.setVisibility(View.VISIBLE);
            lyParkingLongTime.setVisibility(View.VISIBLE);
            lyCreateTime.setVisibility(View.GONE);
            lyReservationMoney.setVisibility(View.GONE);
            // The reservation money and real money rows are hidden in all three branches.
            lyTrulyMoney.setVisibility(View.GONE);

            // 价格
            String priceText;
            // Only "vip订单" labels the price as the amount due; every other type labels it as the
            // amount actually paid.
            if (StringUtils.isEqual(orderDetail.getOrderType(), "vip订单")) {
                priceText = getString(R.string.amount_due);
            } else {
                priceText = getString(R.string.amount_actually_paid);
            }
            tvPriceTxt.setText(priceText);

            // 预约日期
            if (StringUtils.isEmpty(orderDetail.getReservatDate())) {
                lyReservationDate.setVisibility(View.GONE);
            } else {
                lyReservationDate.setVisibility(View.VISIBLE);
                tvReservationTime.setText(orderDetail.getReservatDate());
            }

            // 进场时间
            tvEnterTime.setText(orderDetail.getBeginDate());

            // 出场时间
            tvExitTime.setText(orderDetail.getEndDate());

            // 时间差
            tvParkingTime.setText(orderDetail.getParkingLongTime());
        }



        // 订单类型
        tvOrderType.setText(orderDetail.getOrderType());

        // 订单编号
        tvOrderNumber.setText(orderDetail.getOrderNum());

        // 价格
        tvPrice.setText(orderDetail.getRealMoney() + getString(R.string.yuand));
    }

    @Override
    protected void initData() {

    }


}
