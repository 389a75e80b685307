/*
 * A click calls HomeBottomView.startNavi on the bound view and does nothing else.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class HomeLogoutClickListener implements View.OnClickListener {
  final HomeBottomView view;

  HomeLogoutClickListener(final HomeBottomView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    this.view.startNavi();
  }
}
