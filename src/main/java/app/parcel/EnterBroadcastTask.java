/*
 * Runnable that makes the service send its ENTER_ACTION broadcast when run.
 */
package app.parcel;

class EnterBroadcastTask implements Runnable {

  final BeaconService service;

  EnterBroadcastTask(BeaconService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.sendBroadcast(BeaconService.ENTER_ACTION);
  }

}
