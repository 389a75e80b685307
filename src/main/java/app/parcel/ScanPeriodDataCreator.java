/*
 * Rebuilds ScanPeriodData by reading the two longs in the order writeToParcel writes them, scan
 * period first and then wait time.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class ScanPeriodDataCreator implements Parcelable.Creator<ScanPeriodData> {
  @Override
  public ScanPeriodData createFromParcel(Parcel parcel) {
    long scanPeriodMillis = parcel.readLong();
    long waitTimeMillis = parcel.readLong();
    return new ScanPeriodData(scanPeriodMillis, waitTimeMillis);
  }

  @Override
  public ScanPeriodData[] newArray(int size) {
    return new ScanPeriodData[size];
  }
}
