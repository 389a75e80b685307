/*
 * Turns each BLE scan result into a Beacon and records its RSSI and sighting time in the service's
 * shared rssiFilters and lastSeen maps.
 */
package app.parcel;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

class BeaconScanCallback extends ScanCallback {

  final BeaconService service;

  BeaconScanCallback(BeaconService service) {
    this.service = service;
  }

  @Override
  public void onScanResult(int callbackType, ScanResult result) {
    super.onScanResult(callbackType, result);

    BluetoothDevice device = result.getDevice();
    int rssi = result.getRssi();
    byte[] scanRecord = result.getScanRecord().getBytes();

    Beacon beacon = BeaconUtils.parseBeacon(device, rssi, scanRecord);

    // Results that BeaconUtils does not parse as a beacon are dropped.
    if (beacon == null) {
      return;
    }

    // The first sighting creates a filter whose window of 4 becomes 4000, compared against
    // millisecond timestamp gaps.
    if (!(service.rssiFilters.keySet().contains(beacon))) {
      service.rssiFilters.put(beacon, new SmoothingFilter(4d));
    }

    service.rssiFilters.get(beacon).addSample(System.currentTimeMillis(), rssi);

    service.lastSeen.put(beacon, System.currentTimeMillis());
  }
}
