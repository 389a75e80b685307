/*
 * Builds file system paths under StorageDirs.getRootPath() for the map database and for per-map
 * files. Map files sit in a folder named by building id, then map id. For building "B1" and map
 * "M2", both mapFilePath and buildingFilePath give root/B1/M2/M2.tymap. The format fields are
 * static and not final, so a change to them affects every later call.
 */
package app.map.data;

import java.io.File;

import app.map.core.MapRecord;

class FilePaths {

    static String DB_FILE_NAME = "TYMap.db";
    static String MAP_FILE_FORMAT = "%s.tymap";
    static String BUILDING_FILE_FORMAT = "%s.tymap";

    public static String databasePath() {
        File file = new File(StorageDirs.getRootPath(), DB_FILE_NAME);
        return file.toString();
    }

    /**
     * The name is a prefix joined to the fixed file name, for example "x" gives root/xTYMap.db.
     */
    public static String namedDbPath(String dbName) {
        File file = new File(StorageDirs.getRootPath(), dbName + DB_FILE_NAME);
        return file.toString();
    }

    /**
     * Nests path2 inside path1 under the root, for example ("B1", "M2") gives root/B1/M2.
     */
    static String resolve(String path1, String path2) {
        File path = new File(StorageDirs.getRootPath(), path1);
        path = new File(path, path2);
        return path.toString();
    }

    public static String mapFilePath(MapRecord map) {
        String baseDir = FilePaths.resolve(map.getBuildingId(), map.getMapId());
        String fileName = String.format(FilePaths.MAP_FILE_FORMAT, map.getMapId());
        File path = new File(baseDir, fileName);
        return path.toString();
    }

    /**
     * The result is the .tymap file path itself, identical to buildingFilePath, and it is what
     * FeatureBuilder opens.
     */
    public static String buildingDir(MapRecord map) {
        String baseDir = FilePaths.resolve(map.getBuildingId(), map.getMapId());
        String fileName = String.format(FilePaths.BUILDING_FILE_FORMAT, map.getMapId());
        File path = new File(baseDir, fileName);
        return path.toString();
    }

    public static String buildingFilePath(MapRecord map) {
        String baseDir = FilePaths.resolve(map.getBuildingId(), map.getMapId());
        String fileName = String.format(FilePaths.BUILDING_FILE_FORMAT, map.getMapId());
        File path = new File(baseDir, fileName);
        return path.toString();
    }
}
