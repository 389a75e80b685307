package com.nortezo.pkz_jwa_sps.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes each selected tab of the reverse car search on to the listener a page has set.
 */
class ReverseSearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final ReverseSearchCarActivity activity;

    ReverseSearchPageChangeListener(ReverseSearchCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
