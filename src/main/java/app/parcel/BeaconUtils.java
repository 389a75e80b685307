package app.parcel;

import android.bluetooth.BluetoothDevice;

import java.util.Locale;

/**
 * Helpers for beacon identities and iBeacon advertisements.
 */
public class BeaconUtils {

  /**
   * iBeacon frames carry their payload in the manufacturer specific data (AD type 0xFF): company
   * id (2 bytes, little endian), type 0x02, length 0x15, UUID (16), major (2), minor (2), measured
   * power (1, signed).
   */
  private static final int AD_TYPE_MANUFACTURER = 0xFF;
  private static final int IBEACON_TYPE = 0x02;
  private static final int IBEACON_LENGTH = 0x15;

  /**
   * Lower case with the 8-4-4-4-12 dashes, so "E2C56DB5DFFB48D2B060D0F5A71096E0" and
   * "e2c56db5-dffb-48d2-b060-d0f5a71096e0" give the same value. A value that is not 32 hex
   * digits long only loses its dashes and case.
   */
  public static String normalize(String proximityUuid) {
    String hex = proximityUuid.replace("-", "").toLowerCase(Locale.US);
    if (hex.length() != 32) {
      return hex;
    }
    return hex.substring(0, 8) + "-" + hex.substring(8, 12) + "-" + hex.substring(12, 16) + "-"
        + hex.substring(16, 20) + "-" + hex.substring(20, 32);
  }

  /**
   * Reads an iBeacon out of a raw advertisement, or null when the record holds none.
   */
  public static Beacon parseBeacon(BluetoothDevice device, int rssi, byte[] scanRecord) {
    if (scanRecord == null) {
      return null;
    }
    int index = 0;
    while (index < scanRecord.length) {
      int length = scanRecord[index] & 0xFF;
      // A zero length ends the significant part; a structure running past the end is cut off.
      if (length == 0 || index + length >= scanRecord.length) {
        return null;
      }
      int type = scanRecord[index + 1] & 0xFF;
      // Data of this structure: index + 2 .. index + length.
      if (type == AD_TYPE_MANUFACTURER && length >= 26
          && (scanRecord[index + 4] & 0xFF) == IBEACON_TYPE
          && (scanRecord[index + 5] & 0xFF) == IBEACON_LENGTH) {
        int start = index + 6;
        StringBuilder uuid = new StringBuilder();
        for (int i = 0; i < 16; i++) {
          uuid.append(String.format(Locale.US, "%02x", scanRecord[start + i] & 0xFF));
        }
        int major = ((scanRecord[start + 16] & 0xFF) << 8) | (scanRecord[start + 17] & 0xFF);
        int minor = ((scanRecord[start + 18] & 0xFF) << 8) | (scanRecord[start + 19] & 0xFF);
        int measuredPower = scanRecord[start + 20];
        String name = null;
        String address = null;
        if (device != null) {
          name = device.getName();
          address = device.getAddress();
        }
        return new Beacon(uuid.toString(), name, address, major, minor, measuredPower, rssi);
      }
      index += length + 1;
    }
    return null;
  }

  /**
   * Distance in metres from the signal strength, by the log-distance path loss model with
   * exponent 2: the measured power is the RSSI at one metre. -1 when the RSSI is unknown (0).
   */
  public static double computeAccuracy(Beacon beacon) {
    if (beacon.getRssi() == 0) {
      return -1.0;
    }
    return Math.pow(10.0, (beacon.getMeasuredPower() - beacon.getRssi()) / 20.0);
  }
}
