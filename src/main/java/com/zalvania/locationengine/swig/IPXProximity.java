package com.zalvania.locationengine.swig;

/**
 * Maps proximity levels to native integer codes. The first constant takes its code from native
 * code and resets the counter, so each later constant gets the previous code plus one: if native
 * returns 5, then Immediate is 6, Near 7 and Far 8.
 */
public enum IPXProximity {
  IPXProximityUnknwon(TYLocationEngineJNI.IPXProximityUnknwon_get()),
  IPXProximityImmediate,
  IPXProximityNear,
  IPXProximityFar;

  public final int getIndex() { return this.index; }

  private IPXProximity() { this.index = Counter.nextIndex++; }

  private IPXProximity(int pointer) { this.index = pointer; Counter.nextIndex = pointer+1; }

  private final int index;

  private static class Counter { private static int nextIndex = 0; }
}
