/*
 * Looks up the eleven views the order detail screen shows and assigns them to the activity's
 * package-private fields, throwing if any id is missing or has another type. unbind clears the
 * same fields and the stored target, and a second call throws IllegalStateException. No click
 * listeners are attached here; the activity wires its own in initData.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.nortezo.pkz_jwa_sps.R;

public class OrderDetailByGoing_ViewBinding implements Unbinder {
  private OrderDetailByGoing target;

  public OrderDetailByGoing_ViewBinding(OrderDetailByGoing target, View source) {
    this.target = target;

    // The map view is bound like any other view; the activity forwards its lifecycle calls to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", TextureMapView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_time, "field 'tvTime'", TextView.class);
    target.tvParkingName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_parking_name, "field 'tvParkingName'", TextView.class);
    target.tvSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_space_num, "field 'tvSpaceNum'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_start_time, "field 'tvStartTime'", TextView.class);
    target.tvAppeal = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_appeal, "field 'tvAppeal'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_pay, "field 'btnPay'", Button.class);
    target.tvSpaceNavi = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_space_navi, "field 'tvSpaceNavi'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_lock, "field 'tvLock'", TextView.class);
    target.llRunning = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_running, "field 'llRunning'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailByGoing target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the check above.
    this.target = null;

    target.mapView = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvParkingName = null;
    target.tvSpaceNum = null;
    target.tvStartTime = null;
    target.tvAppeal = null;
    target.btnPay = null;
    target.tvSpaceNavi = null;
    target.tvLock = null;
    target.llRunning = null;
  }
}
