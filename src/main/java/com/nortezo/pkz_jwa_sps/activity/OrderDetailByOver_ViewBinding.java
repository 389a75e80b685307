/*
 * Connects an OrderDetailByOver screen to its layout. The constructor looks up twenty views in the
 * given root view by resource id and stores each one, cast to its expected widget type, in the
 * matching field of the target. unbind later sets every one of those fields back to null. The
 * binding keeps the target only between these two calls, so unbind can succeed just once, and the
 * target's view fields are usable only in that window.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class OrderDetailByOver_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled and later cleared; set by the constructor and nulled by unbind,
   * which is how a repeated unbind is detected.
   */
  private OrderDetailByOver target;

  /**
   * source must be the root view that contains every id below. Utils.findRequiredViewAsType throws
   * if an id is absent or the view is not of the requested class, so a layout change that drops or
   * retypes one of these views fails here rather than later as a null field. The quoted field text
   * is only used in that error message.
   */
  public OrderDetailByOver_ViewBinding(OrderDetailByOver target, View source) {
    this.target = target;

    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_order_over_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_over_space_num, "field 'tvSpaceNum'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_over_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_over_number, "field 'tvOrderNumber'", TextView.class);
    target.tvReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_order_over_reservation_time, "field 'tvReservationTime'", TextView.class);
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_order_over_enter_time, "field 'tvEnterTime'", TextView.class);
    target.tvExitTime = Utils.findRequiredViewAsType(source, R.id.tv_order_over_exit_time, "field 'tvExitTime'", TextView.class);
    target.tvParkingTime = Utils.findRequiredViewAsType(source, R.id.tv_order_over_parking_time, "field 'tvParkingTime'", TextView.class);
    target.tvReservationMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_over_reservation_money, "field 'tvReservationMoney'", TextView.class);
    target.lyReservationMoney = Utils.findRequiredViewAsType(source, R.id.ly_order_over_reservation_money, "field 'lyReservationMoney'", LinearLayout.class);
    target.tvTrulyMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_over_truly_money, "field 'tvTrulyMoney'", TextView.class);
    target.lyTrulyMoney = Utils.findRequiredViewAsType(source, R.id.ly_order_over_truly_money, "field 'lyTrulyMoney'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_over_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTxt = Utils.findRequiredViewAsType(source, R.id.tv_order_over_price_txt, "field 'tvPriceTxt'", TextView.class);
    target.lyNormalOrder = Utils.findRequiredViewAsType(source, R.id.ly_normal_order, "field 'lyNormalOrder'", LinearLayout.class);
    target.tvOrderOverCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_over_create_time, "field 'tvOrderOverCreateTime'", TextView.class);
    target.lyCreateTime = Utils.findRequiredViewAsType(source, R.id.ly_create_time, "field 'lyCreateTime'", LinearLayout.class);
    target.lyParkingLongTime = Utils.findRequiredViewAsType(source, R.id.ly_parking_long_time, "field 'lyParkingLongTime'", LinearLayout.class);
    target.lyReservationDate = Utils.findRequiredViewAsType(source, R.id.ly_reservation_date, "field 'lyReservationDate'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the views are released.
    OrderDetailByOver target = this.target;
    // The field is null only after an earlier unbind, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be collected while the screen object may still
    // exist; any code in it that reads these fields afterwards gets null.
    target.tvParkingName = null;
    target.tvSpaceNum = null;
    target.tvOrderType = null;
    target.tvOrderNumber = null;
    target.tvReservationTime = null;
    target.tvEnterTime = null;
    target.tvExitTime = null;
    target.tvParkingTime = null;
    target.tvReservationMoney = null;
    target.lyReservationMoney = null;
    target.tvTrulyMoney = null;
    target.lyTrulyMoney = null;
    target.tvPrice = null;
    target.tvPriceTxt = null;
    target.lyNormalOrder = null;
    target.tvOrderOverCreateTime = null;
    target.lyCreateTime = null;
    target.lyParkingLongTime = null;
    target.lyReservationDate = null;
    target.rlTop = null;
  }
}
