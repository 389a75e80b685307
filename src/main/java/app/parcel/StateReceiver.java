/*
 * On any broadcast, posts the service's shared scanResumeTask to its handler, so the resume logic
 * runs from the handler.
 */
package app.parcel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StateReceiver extends BroadcastReceiver {

  final BeaconService service;

  StateReceiver(BeaconService service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.handler.post(service.scanResumeTask);
  }
}
