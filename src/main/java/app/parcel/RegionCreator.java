/*
 * Parcelable.Creator for Region: rebuilds each Region through its parcel constructor and allocates
 * Region arrays of the requested size.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

final class RegionCreator implements Parcelable.Creator<Region> {
  @Override
  public Region createFromParcel(Parcel parcel) {
    return new Region(parcel);
  }

  @Override
  public Region[] newArray(int size) {
    return new Region[size];
  }
}
