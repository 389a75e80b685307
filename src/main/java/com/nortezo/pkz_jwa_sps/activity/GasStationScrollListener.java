/*
 * Fades the gas-station scroll view's background as the scroll layout moves; child-scroll and
 * scroll-finished events have no effect.
 */
package com.nortezo.pkz_jwa_sps.activity;

import com.yinglan.scrolllayout.ScrollLayout;

class GasStationScrollListener implements ScrollLayout.OnScrollChangedListener {
    final GasStationActivity activity;


    GasStationScrollListener(GasStationActivity gasStationActivity) {
        this.activity = gasStationActivity;
    }

    @Override
    public void onChildScroll(int i) {
    }

    @Override
    public void onScrollFinished(ScrollLayout.Status status) {
        if (status.equals(ScrollLayout.Status.EXIT)) {
        }
    }

    @Override
    public void onScrollProgressChanged(float f) {

        // Negative progress leaves the current alpha unchanged.
        if (f < 0.0f) {
            return;
        }
        // background alpha shrinks as the scroll progress grows, clamped to 0..255
        float f2 = 255.0f * f;
        if (f2 > 255.0f) {
            f = 255.0f;
        } else {
            f = f2 < 0.0f ? 0.0f : f2;
        }
        // For example, progress 0.4 gives 102 and alpha 153, while progress 1.2 gives 306, which
        // is clamped to 255 for alpha 0. mutate() keeps the alpha change off other drawables that
        // share this background's state.
        this.activity.scrollView.getBackground().mutate().setAlpha(255 - ((int) f));
    }
}
