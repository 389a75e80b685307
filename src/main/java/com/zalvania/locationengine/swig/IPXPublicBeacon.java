/*
 * Extends the beacon wrapper with a native public beacon that has a location. The constructor
 * passes an upcast base pointer to the superclass and keeps the derived pointer for its own calls.
 * release deletes through the derived pointer and clears ownership before calling super.release,
 * so the base wrapper only zeroes its pointer and the object is deleted once.
 */
package com.zalvania.locationengine.swig;

public class IPXPublicBeacon extends IPXBeacon {
  private transient long nativePublicPointer;
  protected IPXPublicBeacon(long pointer, boolean owned) {
    super(TYLocationEngineJNI.IPXPublicBeacon_SWIGUpcast(pointer), owned);
    this.nativePublicPointer = pointer;
  }

  protected static long getPointer(IPXPublicBeacon instance)
  {
      return instance==null ? 0 : instance.nativePublicPointer;
  }

  
  @Override
  public synchronized void release() {
    if (this.nativePublicPointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_IPXPublicBeacon(nativePublicPointer);
      }
      this.nativePublicPointer = 0;
    }
    super.release();
  }

  
  /**
   * Each call wraps the returned native point as owned, so that IPXPoint deletes it when released
   * or finalized.
   */
  public IPXPoint getLocation() {
    return new IPXPoint(TYLocationEngineJNI.IPXPublicBeacon_getLocation(nativePublicPointer, this), true);
  }

  
  public IPXPublicBeacon(String uuid, int major, int minor, IPXPoint location) {
    this(TYLocationEngineJNI.new_IPXPublicBeacon__SWIG_1(uuid, major, minor, IPXPoint.getPointer(location), location), true);
  }

  
  public IPXPublicBeacon() {
    this(TYLocationEngineJNI.new_IPXPublicBeacon__SWIG_0(), true);
  }

  @Override
  protected void finalize() {
    release();
  }

}
