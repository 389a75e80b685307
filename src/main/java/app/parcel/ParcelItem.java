package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One ranging result: the ranged region and the beacons of it seen in the last scan cycle, their
 * RSSI smoothed. BeaconService sends it in the RANGED_ACTION broadcast.
 */
public class ParcelItem implements Parcelable {

  public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelItemCreator();

  public final Region region;
  public final List<Beacon> beacons;

  public ParcelItem(Region region, List<Beacon> beacons) {
    this.region = region;
    this.beacons = Collections.unmodifiableList(new ArrayList<>(beacons));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    return "ParcelItem [region=" + region + ", beacons=" + beacons + "]";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The order must match the reads in ParcelItemCreator: region, then the beacon list.
    parcel.writeParcelable(region, flags);
    parcel.writeList(beacons);
  }
}
