/*
 * Numbers the algorithm choices 0 to 5 in declaration order through a counter, and IPXFactory
 * passes that index to native code. Reordering the constants therefore changes the codes that are
 * sent.
 */
package com.zalvania.locationengine.swig;

public enum IPXTriangulationType {
  IPXSingle,
  IPXTripple,
  IPXHybridSingle,
  IPXHybridTripple,
  IPXLinearWeighting,
  IPXQuadraticWeighting;

  public final int getIndex() { return this.index; }

  private IPXTriangulationType() { this.index = Counter.nextIndex++; }

  private final int index;

  private static class Counter { private static int nextIndex = 0; }
}
