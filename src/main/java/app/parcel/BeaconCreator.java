package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds Beacon from a parcel through its package-private constructor.
 */
final class BeaconCreator implements Parcelable.Creator<Beacon> {
  @Override
  public Beacon createFromParcel(Parcel parcel) {
    return new Beacon(parcel);
  }

  @Override
  public Beacon[] newArray(int size) {
    return new Beacon[size];
  }
}
