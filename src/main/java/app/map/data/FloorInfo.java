/*
 * Describes one floor of a building: names, identifiers, floor number, size and coordinate extent.
 * It is Parcelable, so it can be passed between Android components. Lists of floors come from
 * loadFloors, which delegates to BuildingReader, and single objects are rebuilt from a Parcel
 * through CREATOR. writeToParcel and the Parcel constructor must use the same field order, because
 * a Parcel is read back strictly in sequence. findByFloor picks an entry out of a loaded list by
 * floor number.
 */
package app.map.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import app.map.core.MapRecord;

import java.util.List;

public class FloorInfo implements Parcelable {
    static final String TAG = "h";
    /**
     * Lets Android rebuild FloorInfo objects from a Parcel; newArray returns an array of nulls of
     * the requested size.
     */
    public static final Creator<FloorInfo> CREATOR = new Creator<FloorInfo>() {
        public FloorInfo createFromParcel(Parcel in) {
            return new FloorInfo(in);
        }
        public FloorInfo[] newArray(int size) {
            return new FloorInfo[size];
        }
    };
    String name;
    String buildingId;
    String mapId;// MapID
    String floorName;// 楼层名称
    int floor;
    double width;
    double height;
    double extentMinX;
    double extentMaxX;
    double extentMinY;
    double extentMaxY;

    public FloorInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: four strings, one int, then six doubles.
     * Changing the order on one side only would shift every later value into the wrong field.
     */
    FloorInfo(Parcel in) {
        this.name = in.readString();
        this.buildingId = in.readString();
        this.mapId = in.readString();
        this.floorName = in.readString();
        this.floor = in.readInt();
        this.width = in.readDouble();
        this.height = in.readDouble();
        this.extentMinX = in.readDouble();
        this.extentMaxX = in.readDouble();
        this.extentMinY = in.readDouble();
        this.extentMaxY = in.readDouble();
    }

    /**
     * Linear scan that returns the first floor with a matching number, so with duplicate numbers
     * the earliest entry wins. A null list returns null without logging. A list without a match,
     * including an empty one, logs the floor and the whole list and then also returns null, so
     * callers must handle null either way.
     */
    public static FloorInfo findByFloor(List<FloorInfo> floorInfoList, int floor) {
        if (floorInfoList == null) {
            return null;
        }
        for (FloorInfo floorInfo : floorInfoList) {
            if (floor == floorInfo.getFloor()) {
                return floorInfo;
            }
        }
        Log.e(TAG, "floor " + floor + " not in "+floorInfoList.toString());
        return null;
    }

    /**
     * Opens the building file located by FilePaths.buildingFilePath, reads every floor and closes
     * the reader before handing back the list.
     */
    public static List<FloorInfo> loadFloors(MapRecord mapRecord) {
        String buildingPath = FilePaths.buildingFilePath(mapRecord);
        BuildingReader buildingReader = new BuildingReader(buildingPath);
        buildingReader.open();
        List<FloorInfo> floorInfoList = buildingReader.readFloors();
        buildingReader.close();
        return floorInfoList;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getName() {
        return name;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setExtentMaxX(double extentMaxX) {
        this.extentMaxX = extentMaxX;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public int getFloor() {
        return floor;
    }

    public void setExtentMinX(double extentMinX) {
        this.extentMinX = extentMinX;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class, so each Extent keeps a reference to the FloorInfo that made it.
     * Its four values are copied in at construction, so later setter calls on the floor do not
     * change an Extent already returned.
     */
    public class Extent {
        double minX;
        double minY;
        double maxX;
        double maxY;

        public Extent(double minX, double minY, double maxX, double maxY) {
            this.minX = minX;
            this.minY = minY;
            this.maxX = maxX;
            this.maxY = maxY;
        }

        public double getMaxX() {
            return maxX;
        }

        public double getMinX() {
            return minX;
        }

        public double getMaxY() {
            return maxY;
        }

        public double getMinY() {
            return minY;
        }
    }

    /**
     * Passes the stored bounds in the constructor's order (min X, min Y, max X, max Y), which
     * differs from the min X, max X, min Y, max Y order used in the Parcel.
     */
    public Extent getExtent() {
        return new Extent(this.extentMinX, this.extentMinY, this.extentMaxX, this.extentMaxY);
    }

    public void setExtentMaxY(double extentMaxY) {
        this.extentMaxY = extentMaxY;
    }

    public String getMapId() {
        return mapId;
    }

    public void setExtentMinY(double extentMinY) {
        this.extentMinY = extentMinY;
    }

    /**
     * Builds a new Size on each call, so writing to its public fields does not change this floor.
     */
    public Size getSize() {
        return new Size(this.width, this.height);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public double getExtentMaxX() {
        return extentMaxX;
    }

    public double getExtentMinX() {
        return extentMinX;
    }

    public double getExtentMaxY() {
        return extentMaxY;
    }

    public double getExtentMinY() {
        return extentMinY;
    }

    @Override
    public String toString() {
        // Prints the extent in min X, min Y, max X, max Y order and leaves out name, building id
        // and floor name. For floor 3 with width 120.5 the text contains "Floor:3 ,Size:(120.50,
        // ...".
        return String.format("MapID: %s, Floor:%d ,Size:(%.2f, %.2f) Extent: (%.4f, %.4f, %.4f, %.4f)",
                this.mapId, this.floor, this.width, this.height,
                this.extentMinX, this.extentMinY, this.extentMaxX, this.extentMaxY);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.buildingId);
        dest.writeString(this.mapId);
        dest.writeString(this.floorName);
        dest.writeInt(this.floor);
        dest.writeDouble(this.width);
        dest.writeDouble(this.height);
        dest.writeDouble(this.extentMinX);
        dest.writeDouble(this.extentMaxX);
        dest.writeDouble(this.extentMinY);
        dest.writeDouble(this.extentMaxY);
    }
}
