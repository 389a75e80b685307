/*
 * Immutable pair of millisecond durations, a scan period and a wait time, with value equality over
 * both fields. It is carried across Android Parcels as two longs.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScanPeriodData implements Parcelable {

  /**
   * Used internally to parcel objects.
   */
  public static final Parcelable.Creator<ScanPeriodData> CREATOR = new ScanPeriodDataCreator();

  public final long scanPeriodMillis;

  public final long waitTimeMillis;

  public ScanPeriodData(long scanPeriodMillis, long waitTimeMillis) {
    this.scanPeriodMillis = scanPeriodMillis;
    this.waitTimeMillis = waitTimeMillis;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || ScanPeriodData.class != other.getClass()) {
      return false;
    }
    ScanPeriodData scanPeriod = (ScanPeriodData) other;
    if (this.scanPeriodMillis != scanPeriod.scanPeriodMillis) {
      return false;
    }
    if (this.waitTimeMillis != scanPeriod.waitTimeMillis) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each long to an int by XOR of its high and low halves, then combines them with 31. For
    // example, scan 1000 and wait 0 give 1000*31 + 0 = 31000.
    return (int) (this.scanPeriodMillis ^ (this.scanPeriodMillis >>> 32))
        * 31
        + (int) (this.waitTimeMillis ^ (this.waitTimeMillis >>> 32));
  }

  @Override
  public String toString() {
    return "ScanPeriodData [scanPeriodMillis=" + scanPeriodMillis + ", waitTimeMillis="
        + waitTimeMillis + "]";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // ScanPeriodDataCreator reads the scan period first and then the wait time, so this order must
    // match.
    parcel.writeLong(this.scanPeriodMillis);
    parcel.writeLong(this.waitTimeMillis);
  }
}
