/*
 * Runnable that starts scanning on the service reached through its BluetoothStateReceiver, with no
 * condition checked.
 */
package app.parcel;

class ScanResumeTask implements Runnable {

  final BluetoothStateReceiver receiver;

  ScanResumeTask(BluetoothStateReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void run() {
    receiver.service.startScanning();
  }

}
