package app.map.data;

import android.os.Environment;

import java.io.File;

/**
 * Where the map data lives: root/prefix/id, the root being TYData on external storage.
 */
public class StorageDirs {

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getPath() + File.separator + "TYData";
    }

    /**
     * For example prefix "ABCD" and id "ABCD0001" give root/ABCD/ABCD0001.
     */
    public static String dirFor(String prefix, String id) {
        return new File(new File(getRootPath(), prefix), id).getPath();
    }
}
