/*
 * On any broadcast, posts a ScanResumeTask to the service handler, so scanning restarts from the
 * handler rather than inside onReceive.
 */
package app.parcel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class BluetoothStateReceiver extends BroadcastReceiver {

  final BeaconService service;

  BluetoothStateReceiver(BeaconService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.handler.post(new ScanResumeTask(this));
  }

}
