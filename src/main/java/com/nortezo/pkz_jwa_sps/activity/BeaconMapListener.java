package com.nortezo.pkz_jwa_sps.activity;

import com.zalvania.map.map3d.route.f_2;
import com.zalvania.map.map3d.route.h_2;

/**
 * Both results are posted with runOnUiThread. The handlers then touch views on the main thread,
 * and a failed route does nothing.
 */
class BeaconMapListener implements f_2.b_2{
        final BeaconActivity activity;
        BeaconMapListener(BeaconActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(f_2 routePlanner, h_2 chain) {
            activity.runOnUiThread(new RouteResultRunnable(this,chain));
        }

        @Override
        public void a(f_2 routePlanner, f_2.a_2 status) {
            activity.runOnUiThread(new NoOpRunnable(this));
        }
    }
