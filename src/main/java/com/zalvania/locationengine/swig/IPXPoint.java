/*
 * Wraps a native point holding x, y and floor. The public constructor allocates a native point
 * that the wrapper owns, and finalize calls release so garbage collection frees it. getPointer
 * turns a null wrapper into pointer 0 for native calls such as equalPoint.
 */
package com.zalvania.locationengine.swig;

public class IPXPoint {
  protected transient boolean nativeOwned;
  private transient long nativePointer;

  protected IPXPoint(long pointer, boolean owned) {
    this.nativeOwned = owned;
    this.nativePointer = pointer;
  }

  protected static long getPointer(IPXPoint instance)
  {
      return instance==null ? 0 : instance.nativePointer;
  }

  
  public synchronized void release() {
    if (this.nativePointer != 0) {
      if (this.nativeOwned) {
        // Ownership is cleared before the delete, so a second release, whether called directly or
        // from finalize, cannot delete the same native point twice.
        this.nativeOwned = false;
        TYLocationEngineJNI.delete_IPXPoint(nativePointer);
      }
      this.nativePointer = 0;
    }
  }

  
  public boolean equalPoint(IPXPoint point) {
    // A null argument reaches native code as pointer 0 through getPointer.
    return TYLocationEngineJNI.IPXPoint_equal_point(nativePointer, this, getPointer(point), point);
  }

  
  public int getFloor() {
    return TYLocationEngineJNI.IPXPoint_getFloor(nativePointer, this);
  }

  
  public double getX() {
    return TYLocationEngineJNI.IPXPoint_getX(nativePointer, this);
  }

  
  public double getY() {
    return TYLocationEngineJNI.IPXPoint_getY(nativePointer, this);
  }

  
  public IPXPoint(double xm, double ym, int floor) {
    // The native point is created first and handed over with owned set to true, so this wrapper is
    // responsible for deleting it.
    this(TYLocationEngineJNI.new_IPXPoint__SWIG_2(xm, ym, floor), true);
  }

  @Override
  protected void finalize() {
    release();
  }

}
