/*
 * Decodes a Base64 string into raw bytes through Apache Commons Codec.
 */
package app.codec;

import org.apache.commons.codec.binary.Base64;

public class Base64Util {
    public static byte[] decodeBase64(String base64Str){
        return Base64.decodeBase64(base64Str);
    }
}
