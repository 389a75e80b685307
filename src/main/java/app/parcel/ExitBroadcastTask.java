/*
 * Runnable that makes the service send its EXIT_ACTION broadcast when run.
 */
package app.parcel;

class ExitBroadcastTask implements Runnable {

  final BeaconService service;

  ExitBroadcastTask(BeaconService service) {
    this.service = service;
  }

  @Override
  public void run() {
    service.sendBroadcast(BeaconService.EXIT_ACTION);
  }

}
