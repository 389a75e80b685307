/*
 * Describes a beacon region by an identifier and an optional UUID, major and minor, where null
 * means unset, and carries it across Android Parcels. Null major or minor is written as -1 and
 * read back as null. Equality and hashing ignore the identifier.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public class Region implements Parcelable {

  /**
   * Signals the state of a region: INSIDE or OUTSIDE.
   */
  public enum RegionState {
    INSIDE,
    OUTSIDE
  }

  /**
   * Used internally to parcel elements.
   */
  public static final Parcelable.Creator<Region> CREATOR = new RegionCreator();

  /**
   * Checked by Validator in the public constructor; the parcel constructor reads it unchecked.
   */
  private final String identifier;
  private final String proximityUuid;
  private final Integer major;
  private final Integer minor;

  public Region(String identifier, String proximityUuid, Integer major, Integer minor) {
    Validator.validate(identifier);
    this.identifier = identifier;
    // Only a non-null UUID is normalized; null is kept as null.
    this.proximityUuid = proximityUuid != null ? BeaconUtils.normalize(proximityUuid) : proximityUuid;
    this.major = major;
    this.minor = minor;
  }

  /**
   * Reads in the order writeToParcel writes. Because -1 stands for null, a region built with major
   * -1 comes back with major null after a parcel round trip.
   */
  Region(Parcel parcel) {
    this.identifier = parcel.readString();
    this.proximityUuid = parcel.readString();
    Integer aMajor = parcel.readInt();
    this.major = aMajor == -1 ? null : aMajor;
    Integer aMinor = parcel.readInt();
    this.minor = aMinor == -1 ? null : aMinor;
  }

  public String getIdentifier() {
    return identifier;
  }

  public Integer getMajor() {
    return major;
  }

  public Integer getMinor() {
    return minor;
  }

  public String getProximityUuid() {
    return proximityUuid;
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
    if (other == null || Region.class != other.getClass()) {
      return false;
    }
    Region region = (Region) other;
    if (major != null ? !major.equals(region.major) : region.major != null) {
      return false;
    }
    if (minor != null ? !minor.equals(region.minor) : region.minor != null) {
      return false;
    }
    if (proximityUuid != null ? !proximityUuid.equals(region.proximityUuid)
        : region.proximityUuid != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Null fields contribute 0, matching the null handling in equals.
    int result = proximityUuid != null ? proximityUuid.hashCode() : 0;
    result = 31 * result + (major != null ? major.hashCode() : 0);
    result = 31 * result + (minor != null ? minor.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "Region [identifier=" + identifier + ", proximityUUID=" + proximityUuid + ", major="
        + major + ", minor=" + minor + "]";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(identifier);
    parcel.writeString(proximityUuid);
    // Unboxes non-null values; null becomes the -1 sentinel.
    parcel.writeInt(this.major == null ? -1 : major);
    parcel.writeInt(this.minor == null ? -1 : minor);
  }
}
