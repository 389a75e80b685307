package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.PointSrt;

import com.alibaba.fastjson.JSON;

class SpaceNaviFindCarListener implements View.OnClickListener {
  final PointSrt srt;

  final SpaceNaviActivity activity;

  SpaceNaviFindCarListener(SpaceNaviActivity activity, PointSrt srt) {
    this.activity = activity;
    this.srt = srt;
  }

  @Override
  public void onClick(View view) {
    // The area and parking ids are read from the activity at click time, not when the listener was
    // built; the car point is sent as a fastjson string.
    FloorMapWebActivity.start(activity,"find_car",activity.parkingId,activity.areaId, JSON.toJSONString(srt),null);
  }
}
