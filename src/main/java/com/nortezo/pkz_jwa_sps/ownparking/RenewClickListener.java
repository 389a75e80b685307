/*
 * Renew action for one month card row: MonthCardAdapter builds it with the card it bound, and a
 * click starts AddMonthCardActivity with the adapter's context, null, that card and 0.
 */
package com.nortezo.pkz_jwa_sps.ownparking;

import android.view.View;

import com.nortezo.pkz_jwa_sps.ResponseBean.MonthCard;
import com.nortezo.pkz_jwa_sps.activity.AddMonthCardActivity;

class RenewClickListener implements View.OnClickListener {
    final MonthCardAdapter adapter;

    final MonthCard modle;

    RenewClickListener(MonthCardAdapter adapter, MonthCard modle) {
        this.adapter = adapter;
        this.modle = modle;
    }

    @Override
    public void onClick(View view) {
        AddMonthCardActivity.start(adapter.context, null, modle, 0);
    }
}
