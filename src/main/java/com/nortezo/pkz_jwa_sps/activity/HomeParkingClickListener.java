/*
 * A click opens SearchParkingActivity through the activity held by the home bottom view, the same
 * target as HomeSearchClickListener.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class HomeParkingClickListener implements View.OnClickListener {
  final HomeBottomView view;

  HomeParkingClickListener(final HomeBottomView view) {
    this.view = view;
  }

  @Override
  public void onClick(View clicked) {
    this.view.activity.openActivity(SearchParkingActivity.class);
  }
}
