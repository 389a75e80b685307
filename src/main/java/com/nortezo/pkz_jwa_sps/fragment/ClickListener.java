/*
 * Runs the fragment's onViewClicked handler for a bound view; the debouncing base class drops
 * rapid repeat clicks before doClick is reached.
 */
package com.nortezo.pkz_jwa_sps.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClickListener extends DebouncingOnClickListener {
    final PlateFragment_ViewBinding binding;
    final PlateFragment target;

    ClickListener(PlateFragment_ViewBinding plate_fragment_viewbinding, PlateFragment plate_fragment) {
        super();
        this.binding = plate_fragment_viewbinding;
        target = plate_fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view itself is ignored; the handler reads whatever state it needs from the
        // fragment.
        target.onViewClicked();
    }
}
