package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.a.b_2;

class AboutUsClickListener extends b_2 {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Clicks go to AboutUsActivity.net, not to an onViewClicked handler.
   */
  @Override
  public void a(View view) {
    activity.net(view);
  }
}
