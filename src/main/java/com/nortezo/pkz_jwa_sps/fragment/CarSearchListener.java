/*
 * Hides the fragment's plate keyboard when the hosting screen reports that the page at index 1 has
 * been selected.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import com.nortezo.pkz_jwa_sps.activity.ReverseSearchCarActivity;

class CarSearchListener implements ReverseSearchCarActivity.PageSelectListener {
    final PlateFragment fragment;

    CarSearchListener(PlateFragment plate_fragment) {
        fragment = plate_fragment;
    }

    @Override
    public void onPageSelected(int i) {
        // Any other page index leaves the keyboard as it is.
        if (i == 1) {
            fragment.keyboard.dismiss(fragment.getActivity());

        }
    }
}
