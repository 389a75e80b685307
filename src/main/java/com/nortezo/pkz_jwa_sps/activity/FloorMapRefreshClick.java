/*
 * Retry handler for the floor map: it hides the refresh text, shows the WebView again and reloads
 * the URL that was fixed when the handler was built.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class FloorMapRefreshClick implements View.OnClickListener {
    final FloorMapWebActivity activity;
    final String url;

    FloorMapRefreshClick(FloorMapWebActivity floorMapWebActivity, String str) {
        this.activity = floorMapWebActivity;
        this.url = str;
    }

    @Override
    public void onClick(View view) {
        this.activity.tvRefresh.setVisibility(View.GONE);
        this.activity.webFloorMap.setVisibility(View.VISIBLE);
        this.activity.webFloorMap.loadUrl(this.url);
    }
}
