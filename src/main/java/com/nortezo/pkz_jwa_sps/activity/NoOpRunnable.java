/*
 * Empty runnable posted to the UI thread when a route lookup fails.
 */
package com.nortezo.pkz_jwa_sps.activity;

class NoOpRunnable implements Runnable {
    final BeaconMapListener owner;

    NoOpRunnable(BeaconMapListener owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
