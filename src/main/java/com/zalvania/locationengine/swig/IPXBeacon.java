/*
 * Wraps a native beacon object held as a raw pointer and reads its major, minor and UUID through
 * JNI calls that pass both that pointer and this wrapper. release deletes the native object only
 * when this wrapper owns it. It then zeroes the pointer, so later release calls do nothing.
 */
package com.zalvania.locationengine.swig;

public class IPXBeacon {
  protected transient boolean nativeOwned;
  private transient long nativePointer;

  protected IPXBeacon(long pointer, boolean owned) {
    this.nativeOwned = owned;
    this.nativePointer = pointer;
  }

  
  public synchronized void release() {
    if (this.nativePointer != 0) {
      if (this.nativeOwned) {
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_IPXBeacon(nativePointer);
      }
      this.nativePointer = 0;
    }
  }

  
  public int getMajor() {
    return TYLocationEngineJNI.IPXBeacon_getMajor(nativePointer, this);
  }

  
  public int getMinor() {
    return TYLocationEngineJNI.IPXBeacon_getMinor(nativePointer, this);
  }

  
  public String getUuid() {
    return TYLocationEngineJNI.IPXBeacon_getUuid(nativePointer, this);
  }

}
