/*
 * Binds the twelve views of OwnSpaceDetailActivity by id from the root view: the back image,
 * income, lock, parking name, total space and money texts, the open switch, the horizontal update
 * list, the indicator row and three buttons. Each lookup throws if the id is missing or the view
 * is of another class, so none of these fields is null after the constructor. unbind nulls all
 * twelve and throws on a second call.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class OwnSpaceDetailActivity_ViewBinding implements Unbinder {
  private OwnSpaceDetailActivity target;

  public OwnSpaceDetailActivity_ViewBinding(OwnSpaceDetailActivity target, View source) {
    this.target = target;

    // tvBack must be an ImageView in the layout, whatever its prefix suggests, or this lookup
    // throws.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_back, "field 'tvBack'", ImageView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_income, "field 'tvIncome'", TextView.class);
    target.tvLock = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_lock, "field 'tvLock'", TextView.class);
    target.tvParking = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_parking, "field 'tvParking'", TextView.class);
    target.tvTotalSpace = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_total_space, "field 'tvTotalSpace'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_space_detail_money, "field 'tvMoney'", TextView.class);
    // The view must be an android.widget.Switch or one of its subclasses for this typed lookup to
    // pass.
    target.swIsopen = Utils.findRequiredViewAsType(source, R.id.sw_space_detail_isopen, "field 'swIsopen'", Switch.class);
    target.rvUpdate = Utils.findRequiredViewAsType(source, R.id.rv_space_detail_update, "field 'rvUpdate'", RecyclerView.class);
    // llIndex is the container that createIndicators fills with dots.
    target.llIndex = Utils.findRequiredViewAsType(source, R.id.ll_space_detail_index, "field 'llIndex'", LinearLayout.class);
    target.btnNavi = Utils.findRequiredViewAsType(source, R.id.btn_space_detail_navi, "field 'btnNavi'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_space_detail_call, "field 'btnCall'", Button.class);
    target.btnSignout = Utils.findRequiredViewAsType(source, R.id.btn_space_detail_signout, "field 'btnSignout'", Button.class);
  }

  @Override
  public void unbind() {
    OwnSpaceDetailActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvIncome = null;
    target.tvLock = null;
    target.tvParking = null;
    target.tvTotalSpace = null;
    target.tvMoney = null;
    target.swIsopen = null;
    target.rvUpdate = null;
    target.llIndex = null;
    target.btnNavi = null;
    target.btnCall = null;
    target.btnSignout = null;
  }
}
