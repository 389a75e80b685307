/*
 * Logs, stops scanning and its timer, then clears last-seen times and RSSI filters. Beacons seen
 * after a later restart therefore start with new filters.
 */
package app.parcel;

import android.util.Log;

class StopScanTask implements Runnable {

  final ScanController controller;

  StopScanTask(ScanController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    Log.i(BeaconService.TAG, "Bluetooth is OFF: stopping scanning");
    controller.service.stopScanning();
    controller.service.stopScanTimer();
    controller.service.lastSeen.clear();
    controller.service.rssiFilters.clear();
  }

}
