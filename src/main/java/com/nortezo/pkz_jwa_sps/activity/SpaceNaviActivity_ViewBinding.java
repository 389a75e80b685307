/*
 * Binds SpaceNaviActivity's six labels and its navigation button to their layout ids with
 * ButterKnife, and unbind sets them all back to null. No listeners are attached here;
 * SpaceNaviActivity.initData sets the button's listener itself.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class SpaceNaviActivity_ViewBinding implements Unbinder {
  private SpaceNaviActivity target;

  public SpaceNaviActivity_ViewBinding(SpaceNaviActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, naming
    // the field from the quoted text. The layout passed in must therefore contain all seven ids.
    target.tvParking = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_parking, "field 'tvParking'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_area, "field 'tvArea'", TextView.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_space, "field 'tvSpace'", TextView.class);
    target.tvCarParking = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_car_parking, "field 'tvCarParking'", TextView.class);
    target.tvCarArea = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_car_area, "field 'tvCarArea'", TextView.class);
    target.tvCarSpace = Utils.findRequiredViewAsType(source, R.id.tv_space_navi_car_space, "field 'tvCarSpace'", TextView.class);
    target.btnSpaceNavi = Utils.findRequiredViewAsType(source, R.id.btn_space_navi, "field 'btnSpaceNavi'", Button.class);
  }

  @Override
  public void unbind() {
    SpaceNaviActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvParking = null;
    target.tvArea = null;
    target.tvSpace = null;
    target.tvCarParking = null;
    target.tvCarArea = null;
    target.tvCarSpace = null;
    target.btnSpaceNavi = null;
  }
}
