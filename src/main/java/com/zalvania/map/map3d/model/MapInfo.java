/*
 * Describes one floor layer of a map: identifiers, floor number, label, width and height, and a
 * west/south/east/north extent. It travels between Android components as a Parcelable. Equality
 * and hashing use only floor, map ID, bundle ID and label, so two layers that differ only in
 * extent, size or description count as equal.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Map Layer Data.
 */
public class MapInfo implements Parcelable {

    /**
     * Parcelable rebuilds instances through this field, which uses the parcel constructor.
     */
    public static final Parcelable.Creator<MapInfo> CREATOR = new MapInfoCreator();

    private String mapId;

    private String bundleId;

    private String description;

    private int floor;

    private String label;

    private double south;

    private double west;

    private double north;

    private double east;

    private double width;

    private double height;

    /**
     * Reads in the exact order writeToParcel writes: four extent doubles (south, west, north,
     * east), height before width, then map ID, bundle ID, description, floor and label. Both sides
     * must change together.
     */
    protected MapInfo(Parcel paramParcel)
    {
        south = paramParcel.readDouble();
        west = paramParcel.readDouble();
        north = paramParcel.readDouble();
        east = paramParcel.readDouble();
        height = paramParcel.readDouble();
        width = paramParcel.readDouble();
        mapId = paramParcel.readString();
        bundleId = paramParcel.readString();
        description = paramParcel.readString();
        floor = paramParcel.readInt();
        label = paramParcel.readString();
    }

    /**
     * Used together with the setters, as MapLoadCallback does; strings start null and numbers zero
     * until set.
     */
    public MapInfo()
    {
    }

    public String getLabel()
    {
        return label;
    }

    public void setWidth(double v)
    {
        width = v;
    }

    /**
     Setați numărul etajului.
     */
    public void setFloor(int floor) {
        this.floor = floor;
    }

    public void setLabel(String paramString)
    {
        label = paramString;
    }

    public String getBundleId()
    {
        return bundleId;
    }

    /**
     Setați înălțimea.
     */
    public void setHeight(double height) {
        this.height = height;
    }

    /**
     Setați ID-ul pachetului.
     */
    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    /**
     Setează descrierea.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Zero: no file descriptors in the parcel.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     Întoarce descrierea.
     @return descrierea
     */
    public String getDescription() {
        return description;
    }

    /**
     Setează limita de est.
     */
    public void setEast(double east) {
        this.east = east;
    }

    /**
     Întoarce numărul etajului.
     @return numărul etajului
     */
    public int getFloor() {
        return floor;
    }

    /**
     Setează limita de vest.
     */
    public void setWest(double west) {
        this.west = west;
    }

    /**
     Setează ID-ul hărții.
     */
    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    /**
     Get Map Id.
     @return ID-ul hărții
     */
    public String getMapId() {
        return mapId;
    }

    /**
     Set North Side Coordinates.
     */
    public void setNorth(double north) {
        this.north = north;
    }

    /**
     Obțineți lățimea.
     @return lățimea
     */
    public double getWidth() {
        return width;
    }

    /**
     Lat extent
     */
    public void setSouth(double south) {
        this.south = south;
    }

    /**
     Obțineți înălțimea.
     @return înălțimea
     */
    public double getHeight() {
        return height;
    }

    /**
     Obțineți limita de est.
     @return limita de est
     */
    public double getEast() {
        return east;
    }

    /**
     Obțineți limita de vest.
     @return limita de vest
     */
    public double getWest() {
        return west;
    }

    /**
     Get Nordul bordului.
     @return capătul de nord
     */
    public double getNorth() {
        return north;
    }

    /**
     Obțineți marginea latitudinală de jos.
     @return Latitudinea inferioară la marginea de jos
     */
    public double getSouth() {
        return south;
    }

    public boolean equals(Object paramObject) {
        boolean flag = true;
        if (this == paramObject){
            return true;
        }else if (paramObject != null){
            // The argument must be exactly MapInfo, not a subclass, to compare equal.
            if (MapInfo.class == paramObject.getClass()) {
                MapInfo localMapInfo = (MapInfo)paramObject;
                if (floor != localMapInfo.floor)
                    return false;
                String mapIdValue = mapId;
                // Null-safe string comparison: two null map IDs match, while a null and a non-null
                // one do not. The bundle ID and label follow the same rule.
                if (mapIdValue != null ? !mapIdValue.equals(localMapInfo.mapId) : localMapInfo.mapId != null) {
                    return false;
                }
                String bundleIdValue = bundleId;
                if (bundleIdValue != null ? !bundleIdValue.equals(localMapInfo.bundleId) : localMapInfo.bundleId != null)
                    return false;
                String labelValue = label;
                if (labelValue != null) {
                    // flag starts true, so when both labels are null the method returns true.
                    flag = labelValue.equals(localMapInfo.label);
                } else if (localMapInfo.label != null)
                    flag = false;
                return flag;
            }
        }

        return false;
    }

    public int hashCode()
    {
        String mapIdValue = mapId;
        int k;
        if (mapIdValue != null)
            k = mapIdValue.hashCode();
        else
            k = 0;
        k *= 31;
        String bundleIdValue = bundleId;
        // Combines map ID, bundle ID, floor and label as 31*(31*(31*m+b)+floor)+l, with 0 for any
        // null string. All-null strings and floor 3 give 93. It uses the same fields as equals, so
        // equal objects share a hash.
        return 31 * (31 * (k + (bundleIdValue != null ? bundleIdValue.hashCode() : 0)) + floor) + (label != null ? label.hashCode() : 0);
    }

    public String toString()
    {
        // Prints size to two decimals and the extent as west, south, east, north to four decimals.
        // It uses the default locale, so the decimal separator can be a comma. Width 12.3 prints
        // as 12.30.
        return String.format("MapID: %s, Floor:%d ,Size:(%.2f, %.2f) Extent: (%.4f, %.4f, %.4f, %.4f)", new Object[] { mapId, Integer.valueOf(floor), Double.valueOf(width), Double.valueOf(height), Double.valueOf(west), Double.valueOf(south), Double.valueOf(east), Double.valueOf(north) });
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // The field order here defines the parcel layout read by the parcel constructor.
        paramParcel.writeDouble(south);
        paramParcel.writeDouble(west);
        paramParcel.writeDouble(north);
        paramParcel.writeDouble(east);
        paramParcel.writeDouble(height);
        paramParcel.writeDouble(width);
        paramParcel.writeString(mapId);
        paramParcel.writeString(bundleId);
        paramParcel.writeString(description);
        paramParcel.writeInt(floor);
        paramParcel.writeString(label);
    }
}
