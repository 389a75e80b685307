/*
 * Binds VipBookActivity's five views by id into its package-visible fields, and clears all of them
 * on unbind. The activity must keep these fields non-private so they can be assigned from here.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class VipBookActivity_ViewBinding implements Unbinder {
  private VipBookActivity target;

  public VipBookActivity_ViewBinding(VipBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not the
    // requested type. The quoted field name is used in that message.
    target.tvVipBookParkingName = Utils.findRequiredViewAsType(source, R.id.tv_vip_book_parking_name, "field 'tvVipBookParkingName'", TextView.class);
    target.tvVipBookSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_book_space_num, "field 'tvVipBookSpaceNum'", TextView.class);
    target.tvVipBookTime = Utils.findRequiredViewAsType(source, R.id.tv_vip_book_time, "field 'tvVipBookTime'", TextView.class);
    target.tvVipBookMoney = Utils.findRequiredViewAsType(source, R.id.tv_vip_book_money, "field 'tvVipBookMoney'", TextView.class);
    target.btnVipBookPay = Utils.findRequiredViewAsType(source, R.id.btn_vip_book_pay, "field 'btnVipBookPay'", Button.class);
  }

  @Override
  public void unbind() {
    VipBookActivity target = this.target;
    // unbind may be called only once; after target is nulled, a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the view references held by the activity.
    target.tvVipBookParkingName = null;
    target.tvVipBookSpaceNum = null;
    target.tvVipBookTime = null;
    target.tvVipBookMoney = null;
    target.btnVipBookPay = null;
  }
}
