/*
 * Binds FloorMapWebActivity's WebView and refresh text by id with a type check, and nulls both
 * fields on unbind.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class FloorMapWebActivity_ViewBinding implements Unbinder {
  private FloorMapWebActivity target;

  public FloorMapWebActivity_ViewBinding(FloorMapWebActivity target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the constructor throw.
    target.webFloorMap = Utils.findRequiredViewAsType(source, R.id.web_floor_map, "field 'webFloorMap'", WebView.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  public void unbind() {
    FloorMapWebActivity target = this.target;
    // A second unbind throws, because target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webFloorMap = null;
    target.tvRefresh = null;
  }
}
