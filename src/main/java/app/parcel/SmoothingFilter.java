/*
 * Keeps a time-weighted moving average in which each value is weighted by the milliseconds since
 * the previous sample. Old samples are evicted from the front of the queue once the total weight
 * exceeds the window. While an average exists, each new value is adjusted against it before being
 * added. The first call only anchors time, so the average stays 0 until the second sample.
 */
package app.parcel;

import java.util.LinkedList;
import java.util.Queue;

class SmoothingFilter {

  private double average;
  private long lastTimestamp;
  private Queue<Sample> samples;
  /**
   * A scale of 1000 turns a window of 4 into 4000, which is compared with summed timestamp
   * differences.
   */
  private long scale = (long) Math.pow(10, 3);
  private long totalWeight;
  private long windowSize;
  private double weightedSum;

  public SmoothingFilter(double windowSize) {
    this.windowSize = (long) (windowSize * scale);
    this.samples = new LinkedList<>();
    // This zero-duration placeholder adds no weight, so evicting it leaves weightedSum and
    // totalWeight unchanged.
    this.samples.offer(new Sample(0L, 0d));
    this.lastTimestamp = 0;
    this.totalWeight = 0;
    this.average = 0d;
  }

  public double getAverage() {
    return average;
  }

  public void addSample(long timestamp, double value) {

    // With no earlier timestamp there is no interval to weight by, so this value is discarded.
    if (lastTimestamp == 0) {
      lastTimestamp = timestamp;
      return;
    }

    // Eviction runs before the new sample is added, so totalWeight can exceed the window by up to
    // the newest dt until the next call.
    while (totalWeight > windowSize) {
      Sample s = samples.poll();
      weightedSum -= (s.value * s.duration);
      totalWeight -= s.duration;
    }

    long dt = timestamp - lastTimestamp;

    double sn = value;
    double vn = 0d;
    if (totalWeight > 0) {
      vn = weightedSum / totalWeight;
      if (vn != 0) {
        // adjust the sample against 80% and 120% of the current average
        double lower = 0.8 * vn;
        double upper = vn * 1.2;
        // For an average of -60, lower is -48 and upper is -72. A value of -80 is stored as -72,
        // -40 is stored as -48, and -65 is kept as -65.
        if (!(value > lower)) {
          lower = value;
        }
        if (!(value < upper)) {
          upper = lower;
        }
        sn = upper;
      }
    }

    boolean inserted = samples.offer(new Sample(dt, sn));
    if (!inserted) {
      throw new RuntimeException("value not inserted");
    }

    // The adjusted value sn is weighted by the interval since the previous sample.
    weightedSum = weightedSum + sn * dt;
    totalWeight += dt;

    average = weightedSum / totalWeight;
    lastTimestamp = timestamp;
  }

  class Sample {

    long duration;
    double value;

    Sample(long duration, double value) {
      this.duration = duration;
      this.value = value;
    }
  }
}
