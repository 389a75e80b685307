/*
 * Decompresses gzip data, either streaming from one stream into another or all at once from a byte
 * array in memory.
 */
package app.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

public class GzipUtil {
    public static void gunzipStream(InputStream inputStream, OutputStream outputStream) throws Exception{
        // The constructor reads the gzip header at once, so input that is not gzip fails here
        // before any output is written.
        GZIPInputStream gzipis = new GZIPInputStream(inputStream);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = gzipis.read(buffer, 0, 1024)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } finally {
            // Closing the gzip stream also closes the caller's input stream; the output stream is
            // left open for the caller.
            gzipis.close();
        }
    }

    public static byte[] gunzip(byte[] bytes) throws Exception {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gunzipStream(bais, baos);
        byte[] output = baos.toByteArray();
        baos.flush();
        baos.close();
        bais.close();
        return output;
    }
}
