/*
 * File helpers for the package download flow: existence checks, recursive deletion, and extraction
 * of a zip archive into a directory, rejecting entries that resolve outside that directory.
 */
package app.license;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    /**
     * Works depth first, deleting children before their directory, because File.delete fails on a
     * directory that is not empty. A path that is neither a file nor a directory, such as a
     * missing one, is left alone. Delete results are ignored.
     */
    public static void deleteRecursively(File file) {

        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error. In that case, or when the directory is
            // empty, it tries to delete the directory directly.
            if (files == null || files.length == 0) {
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {

                deleteRecursively(files[i]);
            }
            file.delete();
        }
    }

    public static boolean fileExists(String filePath) {
        File file = new File(filePath);
        return file.exists();
    }

    /**
     * Returns false for an empty path, a missing archive, or any exception during extraction.
     * Files already written before a failure stay on disk.
     */
    public static boolean unzip(String zipPath, String outDirectoryPath) {

        if (TextUtils.isEmpty(zipPath)) {
            return false;
        }
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return false;
        }
        boolean isUnZipSuccess = true;
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        ZipFile zipCompressorByAnt = null;
        try {
            zipCompressorByAnt = new ZipFile(zipFile);
            // The canonical form resolves ".." and symbolic links, so it can be compared with each
            // entry's canonical path.
            String basePath = new File(outDirectoryPath + File.separator).getCanonicalPath();
            // The trailing separator means a sibling such as /out2 does not pass the prefix check
            // for /out.
            String basePrefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            @SuppressWarnings("unchecked")
            Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zipCompressorByAnt
                    .entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Backslashes are turned into slashes so entries using Windows separators become
                // nested paths, and any ".." segments in them are seen by the check below.
                String zipEntryName = entry.getName().replace("\\", "/");
                String outPath = (outDirectoryPath + File.separator
                        + zipEntryName);
                File file = new File(outPath);
                String canonicalPath = file.getCanonicalPath();
                // An entry such as "../x" resolves outside basePath. The exception stops the whole
                // extraction, and the method returns false.
                if (!canonicalPath.equals(basePath) && !canonicalPath.startsWith(basePrefix)) {
                    throw new IOException("Entry is outside of the target directory: " + zipEntryName);
                }
                if (entry.isDirectory()) {
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    // Parent directories are created here because an archive can list a file
                    // without a separate entry for its directory.
                    File parent = new File(file.getParent());
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }

                    inputStream = zipCompressorByAnt.getInputStream(entry);
                    outputStream = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns -1 at end of stream.
                    while ((len = inputStream.read(buf)) > 0) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                }

            }
        } catch (Exception e) {
            isUnZipSuccess = false;
            e.printStackTrace();
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // others.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != zipCompressorByAnt) {
                try {
                    zipCompressorByAnt.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isUnZipSuccess;
    }
}
