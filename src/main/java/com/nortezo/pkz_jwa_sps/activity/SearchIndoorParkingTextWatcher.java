/*
 * Text watcher for the indoor-parking search box. onTextChanged starts a search for each non-blank
 * change, and afterTextChanged switches between the history panel and the results list.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.nortezo.pkz_jwa_sps.storage.StringUtils;
import com.nortezo.pkz_jwa_sps.uiutil.Logger;

// 室内停车场搜索界面的输入监听器
class SearchIndoorParkingTextWatcher implements TextWatcher {
    final SearchIndoorParkingActivity activity;

    SearchIndoorParkingTextWatcher(SearchIndoorParkingActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!StringUtils.isEmpty(s.toString().trim())){
            // Type 1 searches through searchParkingList, and any other type uses
            // searchParkingListBySize.
            if (activity.parkingType == 1){
                activity.searchParkingList(s.toString().trim());
            }else {
                activity.searchParkingListBySize(s.toString().trim());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Emptiness is checked here without trimming, so input of only spaces shows the result
        // list while onTextChanged runs no search.
        if (StringUtils.isEmpty(s.toString())) {
            Logger.debug("----------------没有搜索-显示历史记录");
            activity.searchHistory.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        } else {
            activity.recyclerView.setVisibility(View.VISIBLE);
            activity.searchHistory.setVisibility(View.GONE);
        }
    }
}
