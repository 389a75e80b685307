package app.parcel;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Follows the Bluetooth adapter state: scanning stops when Bluetooth goes off and resumes, if any
 * region is still registered, when it comes on again. Both run on the service handler.
 */
class ScanController extends BroadcastReceiver {

  final BeaconService service;

  ScanController(BeaconService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
      return;
    }
    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
    if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_TURNING_OFF) {
      service.handler.post(new StopScanTask(this));
    } else if (state == BluetoothAdapter.STATE_ON) {
      service.handler.post(new ResumeScanTask(this));
    }
  }
}
