/*
 * Creates native engine and point objects and wraps them with ownership off, so calling release on
 * these wrappers only zeroes their pointer and never deletes the native object. A zero pointer
 * from native code is returned as null.
 */
package com.zalvania.locationengine.swig;

public class IPXFactory {
  public static LocationEngine createTriangulationEngine(IPXTriangulationType eAlgorithm) {
    long tmp = TYLocationEngineJNI.CreateIPXStepBaseTriangulationEngine(eAlgorithm.getIndex());
    return tmp == 0 ? null : new LocationEngine(tmp, false);
  }

  public static IPXPoint getInvalidPoint() {
    long tmp = TYLocationEngineJNI.INVALID_POINT_get();
    return tmp == 0 ? null : new IPXPoint(tmp, false);
  }
}
