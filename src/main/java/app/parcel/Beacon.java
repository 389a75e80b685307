/*
 * Holds one beacon sighting, meaning its identifiers plus the name, MAC address, measured power
 * and RSSI seen with it, and carries it across Android Parcels. Equality and hashing use only the
 * proximity UUID, major and minor. Sightings of one beacon that differ in RSSI or name therefore
 * act as the same map key, which BeaconScanCallback relies on for its per-beacon filters.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class Beacon implements Parcelable {

  /**
   * The Parcelable contract requires this public static CREATOR so Android can rebuild Beacons
   * from a Parcel.
   */
  public static final Creator<Beacon> CREATOR = new BeaconCreator();

  private final String macAddress;
  private final String name;
  private final int major;
  private final int minor;
  private final int measuredPower;
  private final String proximityUuid;
  private final int rssi;

  /**
   * Reads fields in exactly the order writeToParcel writes them; changing one order without the
   * other silently shifts values between fields.
   */
  Beacon(Parcel parcel) {
    this.proximityUuid = parcel.readString();
    this.name = parcel.readString();
    this.macAddress = parcel.readString();
    this.major = parcel.readInt();
    this.minor = parcel.readInt();
    this.measuredPower = parcel.readInt();
    this.rssi = parcel.readInt();
  }

  public Beacon(String proximityUuid, String name, String macAddress, int major, int minor,
      int measuredPower, int rssi) {
    // Stored in normalized form, so equals and hashCode compare the normalized UUID.
    this.proximityUuid = BeaconUtils.normalize(proximityUuid);
    this.name = name;
    this.macAddress = macAddress;
    this.major = major;
    this.minor = minor;
    this.measuredPower = measuredPower;
    this.rssi = rssi;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public int getMajor() {
    return major;
  }

  public int getMeasuredPower() {
    return measuredPower;
  }

  public int getMinor() {
    return minor;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || Beacon.class != other.getClass()) {
      return false;
    }
    Beacon that = (Beacon) other;
    if (this.major != that.major) {
      return false;
    }
    if (this.minor != that.minor) {
      return false;
    }
    // The UUID is dereferenced here and in hashCode, so both assume it is non-null.
    if (!this.proximityUuid.equals(that.proximityUuid)) {
      return false;
    }
    return true;
  }

  public String getProximityUuid() {
    return proximityUuid;
  }

  public int getRssi() {
    return rssi;
  }

  @Override
  public int hashCode() {
    // For a UUID hash h, major 1 and minor 2 this gives (31*h + 1)*31 + 2 = 961*h + 33, with int
    // overflow wrapping.
    int result = this.proximityUuid.hashCode();
    result = 31 * result + this.major;
    result = 31 * result + this.minor;
    return result;
  }

  @Override
  public String toString() {
    return "Beacon [proximityUUID=" + proximityUuid + ", name=" + name + ", macAddress="
        + macAddress + ", major=" + major + ", minor=" + minor + ", measuredPower="
        + measuredPower + ", rssi=" + rssi + "]";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Write order must stay in step with the parcel constructor.
    parcel.writeString(this.proximityUuid);
    parcel.writeString(this.name);
    parcel.writeString(this.macAddress);
    parcel.writeInt(this.major);
    parcel.writeInt(this.minor);
    parcel.writeInt(this.measuredPower);
    parcel.writeInt(this.rssi);
  }

}
