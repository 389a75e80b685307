/*
 * Applies a repeating-key XOR to a byte array, where the key is first XORed with a fixed salt;
 * because XOR undoes itself, the same call both encodes and decodes.
 */
package app.codec;

public class XorCipher {
    public static String key = "6^)(9-p35@%3#4S!4S0)$Y%%^&5(j.&^&o(*0)$Y%!#O@*GpG@=+@j.&6^)(0-=+";
    public static String salt = "stillwater-content";

    public static byte[] xor(byte[] bytes) {
        return xorWithKey(bytes, key);
    }

    /**
     * Works on a copy and leaves the input array untouched; the key must be non-empty whenever the
     * data is, or indexing the key bytes fails.
     */
    public static byte[] xorWithKey(byte[] bytes, String realKey) {
        int i;
        byte[] saltBytes = salt.getBytes();
        byte[] keyBytes = realKey.getBytes();

        int keyBLength = keyBytes.length;

        // the key is first mixed with the salt, then applied to the data
        int j = 0;
        // Salt bytes cycle under the key: a 20-byte key with an 18-byte salt reuses salt bytes 0
        // and 1 for key bytes 18 and 19.
        for(int k = 0; k < keyBytes.length; ++k) {
            keyBytes[k] = (byte) (keyBytes[k] ^ saltBytes[j++]);
            if (j == saltBytes.length) {
                j = 0;
            }
        }

        byte[] decodedBytes;
        int bytesLength = bytes.length;
        decodedBytes = new byte[bytesLength];
        System.arraycopy(bytes, 0, decodedBytes, 0, bytesLength);
        j = 0;

        for(i = 0; i < bytesLength; ++i) {
            decodedBytes[i] = (byte) (decodedBytes[i] ^ keyBytes[j++]);
            if (j == keyBLength) {
                j = 0;
            }
        }
        return decodedBytes;
    }
}
