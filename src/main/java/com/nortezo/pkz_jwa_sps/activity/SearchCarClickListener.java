package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

class SearchCarClickListener implements View.OnClickListener {
    final SearchCarActivity activity;

    SearchCarClickListener(SearchCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any click on this view only calls refreshOverlay.
        activity.refreshOverlay();
    }
}
