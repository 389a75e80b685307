/*
 * Binds SingOutOwnSpaceActivity's five view fields to their layout ids with ButterKnife and clears
 * them again in unbind. The constructor needs the inflated layout that holds every id. unbind can
 * be called only once.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;

public class SingOutOwnSpaceActivity_ViewBinding implements Unbinder {
  private SingOutOwnSpaceActivity target;

  public SingOutOwnSpaceActivity_ViewBinding(SingOutOwnSpaceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.tvSpaceNum = Utils.findRequiredViewAsType(source, R.id.tv_singout_space_num, "field 'tvSpaceNum'", TextView.class);
    target.rlSpaceNum = Utils.findRequiredViewAsType(source, R.id.rl_singout_space_num, "field 'rlSpaceNum'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_singout_space_date, "field 'tvDate'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_singout_space_date, "field 'rlDate'", RelativeLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_singout_space_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    SingOutOwnSpaceActivity target = this.target;
    // The first unbind sets target to null, so a second call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpaceNum = null;
    target.rlSpaceNum = null;
    target.tvDate = null;
    target.rlDate = null;
    target.btnSubmit = null;
  }
}
