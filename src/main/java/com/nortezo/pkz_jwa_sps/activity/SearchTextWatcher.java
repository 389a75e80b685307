/*
 * Drives the live search. A non-blank query runs searchPoi on each change. An empty field hides
 * the results and brings back the history list.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;

class SearchTextWatcher implements TextWatcher {
    final SearchParkingActivity activity;

    SearchTextWatcher(SearchParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text is trimmed before the check, so whitespace alone starts no search.
        if (!StringUtils.isEmpty(s.toString().trim())) {
            activity.searchPoi(s.toString().trim());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This check does not trim, so whitespace alone does not bring the history back either.
        if (StringUtils.isEmpty(s.toString())) {
            activity.viewRefresh.setVisibility(View.GONE);
            activity.llSearchHistory.setVisibility(View.VISIBLE);
            activity.loadHistory();
        }
    }
}
