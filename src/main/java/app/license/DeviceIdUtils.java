/*
 * Builds a device identifier by hashing the Bluetooth adapter address and returning the digest as
 * upper-case hex.
 */
package app.license;

import android.bluetooth.BluetoothAdapter;

import app.stat.StatisticManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceIdUtils {
    public static String getDeviceId() {
        BluetoothAdapter bda = BluetoothAdapter.getDefaultAdapter();
        // This is the fallback value when reading the address throws, for example when there is no
        // adapter and bda is null.
        String deviceId = StatisticManager.getInstance().toString();
        try {

            deviceId = bda.getAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] bytes = deviceId.getBytes();
            int len = deviceId.length();
            md.update(bytes, 0, len);
            byte[] digetstBytes = md.digest();
            String str = new String();
            // Each digest byte becomes exactly two hex digits. Values up to 0xF get a leading
            // zero, so 0x0A becomes "0a" rather than "a" before upper-casing.
            for (int i = 0; i < digetstBytes.length; i++) {
                int temp = digetstBytes[i] & 0xFF;
                if (temp <= 0XF) {
                    str += "0";
                }
                str += Integer.toHexString(temp);
            }
            return str.toUpperCase();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // This is reached only when the digest algorithm is unavailable, so the id is returned
        // unhashed.
        return deviceId;
    }
}
