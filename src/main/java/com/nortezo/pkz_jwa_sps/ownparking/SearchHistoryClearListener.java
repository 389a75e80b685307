/*
 * Click handler that calls clear on the history adapter it was built with.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

class SearchHistoryClearListener implements View.OnClickListener {
    final SearchHistoryAdapter adapter;
    SearchHistoryClearListener(SearchHistoryAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.clear();
    }
}
