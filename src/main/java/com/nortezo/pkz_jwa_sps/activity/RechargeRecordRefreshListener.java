package com.nortezo.pkz_jwa_sps.activity;

import com.scwang.smartrefresh.layout.a.i_2;
import com.scwang.smartrefresh.layout.g.e_2;

/**
 * Keeps the activity's page counter in step with list reloads. a moves to the next page and
 * appends, while b resets to page 1 and reloads.
 */
class RechargeRecordRefreshListener implements e_2 {
    final RechargeRecordActivity activity;

    RechargeRecordRefreshListener(RechargeRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(i_2 refreshLayout) {
        // The page is advanced before the request, so loadRecords sees the new page. For example,
        // page 2 becomes 3.
        this.activity.page += 1;
        this.activity.loadRecords(false);
    }

    @Override
    public void b(i_2 refreshLayout) {
        this.activity.page = 1;
        this.activity.loadRecords(true);
    }
}
