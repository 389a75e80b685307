package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

class SelectSpaceNumClickListener3 extends b_2 {
  final SelectSpaceNumActivity_ViewBinding binding;

  final SelectSpaceNumActivity activity;

  SelectSpaceNumClickListener3(SelectSpaceNumActivity_ViewBinding binding,
      SelectSpaceNumActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Passes the clicked view unchanged to SelectSpaceNumActivity.onViewClicked.
   */
  @Override
  public void a(View view) {
    activity.onViewClicked(view);
  }
}
