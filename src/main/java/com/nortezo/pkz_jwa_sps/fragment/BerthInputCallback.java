/*
 * Hides the soft keyboard when the number input reports completion; change events, complete or
 * not, are ignored.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import com.nortezo.pkz_jwa_sps.uiutil.ScreenUtils;
import com.nortezo.pkz_jwa_sps.view.NumberInputView;

class BerthInputCallback implements NumberInputView.InputCompleteListener {

    final BerthFragment fragment;

    BerthInputCallback(BerthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInputComplete() {
        ScreenUtils.hideKeyboard(fragment.getActivity());
    }

    @Override
    public void onInputChanged(boolean complete) {
    }
}
