/*
 * ButterKnife view binding for ReverseSearchCarActivity: the constructor looks up the tab layout
 * and view pager under the given root view and stores them in the activity's fields, and unbind
 * sets those fields back to null. Both lookups are required, so a layout missing either id, or
 * holding the wrong view type, fails while binding.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortezo.pkz_jwa_sps.R;
import com.google.android.material.tabs.TabLayout;

public class ReverseSearchCarActivity_ViewBinding implements Unbinder {
    private ReverseSearchCarActivity target;

    public ReverseSearchCarActivity_ViewBinding(ReverseSearchCarActivity reverseSearchCarActivity, View view) {
        this.target = reverseSearchCarActivity;
        reverseSearchCarActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        reverseSearchCarActivity.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ReverseSearchCarActivity reverseSearchCarActivity = this.target;
        if (reverseSearchCarActivity != null) {
            this.target = null;
            reverseSearchCarActivity.tabLayout = null;
            reverseSearchCarActivity.viewPager = null;
            return;
        }
        // Reached only when target is already null, so a second unbind throws instead of quietly
        // succeeding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
