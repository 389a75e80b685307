/*
 * Decodes a hex string into bytes, XORs them with a repeating key, and uses that XOR result as the
 * key for AES encryption with Base64 output. hexToBytes feeds xorDecrypt, which supplies the key
 * bytes that encryptAes needs.
 */
package app.license;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {

    /**
     * The key repeats: data byte i is XORed with key byte i mod key length, so with a 2-byte key,
     * data bytes 0, 2 and 4 all use key byte 0. Both the key bytes and the returned String use the
     * platform default charset.
     */
    public static String xorDecrypt(String cipher, String key) {
        byte[] data = hexToBytes(cipher);
        byte[] keyBytes = key.getBytes();

        byte[] result = new byte[data.length];

        int keyIndex = 0;
        for (int byteIndex = 0; byteIndex < data.length; byteIndex++) {
            result[byteIndex] = (byte) (data[byteIndex] ^ keyBytes[keyIndex]);
            keyIndex++;
            if (keyIndex == keyBytes.length) {
                keyIndex = 0;
            }
        }

        return new String(result, 0, data.length);
    }

    /**
     * Reads two hex digits per byte, high digit first. Upper-casing first lets lower-case digits
     * match. An odd trailing digit is dropped, so "ABC" gives the single byte 0xAB. Null or empty
     * input returns null, not an empty array.
     */
    public static byte[] hexToBytes(String hex)
    {
        if (hex != null && !hex.equals(""))
        {
            hex = hex.toUpperCase();
            int length = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] d = new byte[length];
            for (int i = 0; i < length; i++)
            {
                int pos = i * 2;
                d[i] = (byte) (hexValue(hexChars[pos]) << 4 | hexValue(hexChars[pos + 1]));
            }
            return d;

        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the digit's position in the upper-case alphabet, so a character outside it gives -1.
     */
    private static byte hexValue(char ch) {
        String m = "0123456789ABCDEF";
        return (byte) m.indexOf(ch);
    }

    /**
     * PKCS5 padding pads the UTF-8 bytes up to a multiple of 16, so a 5-byte input gives 16 cipher
     * bytes, which become 24 Base64 characters. NO_WRAP keeps the output on one line. Any
     * exception from key setup or encryption is printed and null is returned.
     */
    public static String encryptAes(String cipher) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");// 创建密码器
            byte[] key = CipherUtils.xorDecrypt("","" ).getBytes(); // 密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            c.init(Cipher.ENCRYPT_MODE, secretKeySpec);// 初始化
            byte[] result = c.doFinal(cipher.getBytes("utf-8")); // 加密
            String sBase64 = new String(Base64.encode(result, Base64.NO_WRAP),"utf-8");//通过Base64转码返回
            return  sBase64;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
