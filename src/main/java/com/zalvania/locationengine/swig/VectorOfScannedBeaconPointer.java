/*
 * Wraps a native list of scanned beacons that LocationEngine.processBeacons accepts. The
 * no-argument constructor allocates and owns the list, and finalize releases it.
 */
package com.zalvania.locationengine.swig;

public class VectorOfScannedBeaconPointer {
  protected transient boolean nativeOwned;
  private transient long nativePointer;

  protected VectorOfScannedBeaconPointer(long pointer, boolean owned) {
    this.nativeOwned = owned;
    this.nativePointer = pointer;
  }

  protected static long getPointer(VectorOfScannedBeaconPointer instance)
  {
      return instance==null ? 0 : instance.nativePointer;
  }

  
  public synchronized void release() {
    if (this.nativePointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_VectorOfScannedBeaconPointer(nativePointer);
      }
      this.nativePointer = 0;
    }
  }

  
  public void add(IPXScannedBeacon item) {
    // Uses IPXScannedBeacon.getPointer, which gives the derived scanned pointer rather than the
    // upcast base pointer, or 0 for null.
    TYLocationEngineJNI.VectorOfScannedBeaconPointer_add(nativePointer, this, IPXScannedBeacon.getPointer(item), item);
  }

  
  public VectorOfScannedBeaconPointer() {
    this(TYLocationEngineJNI.new_VectorOfScannedBeaconPointer__SWIG_0(), true);
  }

  @Override
  protected void finalize() {
    release();
  }

}
