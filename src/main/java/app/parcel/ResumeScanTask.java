/*
 * Restarts scanning through the controller's service only while at least one region is monitored
 * or ranged, and logs both counts. With both sets empty it does nothing.
 */
package app.parcel;

import android.util.Log;

class ResumeScanTask implements Runnable {

  final ScanController controller;

  ResumeScanTask(ScanController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {
    if (!controller.service.monitoredRegions.isEmpty() || !controller.service.rangedRegions.isEmpty()) {
      Log.i(BeaconService.TAG, String.format("Bluetooth is ON: resuming scanning "
          + "(monitoring: %d ranging:%d)", controller.service.monitoredRegions.size(),
          controller.service.rangedRegions.size()));
      controller.service.startScanning();
    }
  }

}
