/*
 * Shows a single-choice popup of month-card durations, given the activity's root view, and wires
 * MonthCardOptionListener to turn the chosen label into a month count and price.
 */
package com.nortezo.pkz_jwa_sps.activity;

import android.view.View;

import com.nortezo.pkz_jwa_sps.view.popup.SinglePickerPopup;

import java.util.ArrayList;
import java.util.List;

class MonthCardClickListener implements View.OnClickListener {
    final AddMonthCardActivity activity;

    MonthCardClickListener(AddMonthCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // These labels must match the strings MonthCardOptionListener compares against.
        List<String> options = new ArrayList<>();
        options.add("1个月");
        options.add("3个月");
        options.add("6个月");
        options.add("12个月");

        new SinglePickerPopup(this.activity, options, this.activity.rootView)
                .setListener(new MonthCardOptionListener(this));
    }
}
