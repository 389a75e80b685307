package com.nortezo.pkz_jwa_sps.activity;

import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

class RoadsideInputListener implements NumberInputView.InputCompleteListener {
    final RoadsideActivity activity;

    RoadsideInputListener(RoadsideActivity activity) {
        this.activity = activity;
    }

    /**
     * Hides the keyboard once the number input reports completion. Intermediate changes are
     * ignored.
     */
    @Override
    public void onInputComplete() {
        ScreenUtils.hideKeyboard(activity);
    }

    @Override
    public void onInputChanged(boolean hasContent) {
    }

}
