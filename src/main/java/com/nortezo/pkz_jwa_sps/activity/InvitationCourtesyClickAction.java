/*
 * Forwards a debounced click from the invitation screen's view binding to the activity's
 * onViewClicked, passing the clicked view along; repeat clicks that arrive before the debouncing
 * base re-enables are dropped.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InvitationCourtesyClickAction extends DebouncingOnClickListener {
    final InvitationCourtesyActivity_ViewBinding binding;
    final InvitationCourtesyActivity activity;

    InvitationCourtesyClickAction(InvitationCourtesyActivity_ViewBinding viewBinding, InvitationCourtesyActivity invitationCourtesyActivity) {
        binding = viewBinding;
        activity = invitationCourtesyActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
