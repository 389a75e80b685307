/*
 * A click opens SearchParkingActivity through the home bottom view's activity, matching
 * HomeParkingClickListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class HomeSearchClickListener implements View.OnClickListener {
  final HomeBottomView view;

  HomeSearchClickListener(final HomeBottomView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    this.view.activity.openActivity(SearchParkingActivity.class);
  }
}
