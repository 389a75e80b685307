/*
 * Wraps a native list of public beacons that LocationEngine.initialize accepts. The no-argument
 * constructor allocates and owns the list, and finalize releases it. add passes the beacon's
 * derived public-beacon pointer, which is 0 for null, together with the beacon wrapper.
 */
package com.zalvania.locationengine.swig;

public class VectorOfPublicBeacon {
  protected transient boolean nativeOwned;
  private transient long nativePointer;

  protected VectorOfPublicBeacon(long pointer, boolean owned) {
    this.nativeOwned = owned;
    this.nativePointer = pointer;
  }

  protected static long getPointer(VectorOfPublicBeacon instance)
  {
      return instance==null ? 0 : instance.nativePointer;
  }

  
  public synchronized void release() {
    if (this.nativePointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_VectorOfPublicBeacon(nativePointer);
      }
      this.nativePointer = 0;
    }
  }

  
  public void add(IPXPublicBeacon item) {
    TYLocationEngineJNI.VectorOfPublicBeacon_add(nativePointer, this, IPXPublicBeacon.getPointer(item), item);
  }

  
  public VectorOfPublicBeacon() {
    this(TYLocationEngineJNI.new_VectorOfPublicBeacon__SWIG_0(), true);
  }

  @Override
  protected void finalize() {
    release();
  }

}
