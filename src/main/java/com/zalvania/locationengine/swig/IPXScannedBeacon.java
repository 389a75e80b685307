/*
 * Wraps a native scanned beacon using the same two-pointer scheme: the upcast pointer goes to the
 * base class and the derived pointer is kept here. release deletes through the derived pointer and
 * clears ownership first, so super.release only zeroes the base pointer.
 */
package com.zalvania.locationengine.swig;

public class IPXScannedBeacon extends IPXBeacon {
  private transient long nativeScannedPointer;
  protected IPXScannedBeacon(long pointer, boolean owned) {
    super(TYLocationEngineJNI.IPXScannedBeacon_SWIGUpcast(pointer), owned);
    this.nativeScannedPointer = pointer;
  }

  protected static long getPointer(IPXScannedBeacon instance)
  {
      return instance==null ? 0 : instance.nativeScannedPointer;
  }

  
  @Override
  public synchronized void release() {
    if (this.nativeScannedPointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_IPXScannedBeacon(nativeScannedPointer);
      }
      this.nativeScannedPointer = 0;
    }
    super.release();
  }

  
  public IPXScannedBeacon(String uuid, int major, int minor, int rssi, double distance, IPXProximity prox) {
    // Proximity is sent as its native index. A null prox throws NullPointerException while the
    // arguments are evaluated, before any native allocation.
    this(TYLocationEngineJNI.new_IPXScannedBeacon(uuid, major, minor, rssi, distance, prox.getIndex()), true);
  }

  @Override
  protected void finalize() {
    release();
  }

}
