/*
 * Wraps a native location engine. initialize takes a vector of public beacons and a map data path,
 * processBeacons takes a vector of scanned beacons, and getImmediateLocation returns a point. Each
 * call passes the native pointer together with this wrapper. Engines from IPXFactory are not
 * owned, so release and finalize only zero their pointer.
 */
package com.zalvania.locationengine.swig;

public class LocationEngine {
  protected transient boolean nativeOwned;
  private transient long nativePointer;

  protected LocationEngine(long pointer, boolean owned) {
    this.nativeOwned = owned;
    this.nativePointer = pointer;
  }


  public synchronized void release() {
    if (this.nativePointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_ILocationEngine(nativePointer);
      }
      this.nativePointer = 0;
    }
  }

  
  public void initialize(VectorOfPublicBeacon publicBeacons, String mapDataPath) {
    // A null vector is sent to native code as pointer 0 through getPointer.
    TYLocationEngineJNI.ILocationEngine_Initilize(nativePointer, this, VectorOfPublicBeacon.getPointer(publicBeacons), publicBeacons, mapDataPath);
  }

  
  public void processBeacons(VectorOfScannedBeaconPointer scannedBeaconPointers) {
    TYLocationEngineJNI.ILocationEngine_processBeacons(nativePointer, this, VectorOfScannedBeaconPointer.getPointer(scannedBeaconPointers), scannedBeaconPointers);
  }

  
  public IPXPoint getImmediateLocation() {
    // Each call wraps the returned native point as owned, so the returned IPXPoint deletes it when
    // released or finalized.
    return new IPXPoint(TYLocationEngineJNI.ILocationEngine_getImmediateLocation(nativePointer, this), true);
  }

  
  public boolean isBeaconDataRight() {
    return TYLocationEngineJNI.ILocationEngine_isBeaconDataRight(nativePointer, this);
  }

  
  public void reset() {
    TYLocationEngineJNI.ILocationEngine_reset(nativePointer, this);
  }

  @Override
  protected void finalize() {
    release();
  }

}
