/*
 * Holds a floor's building, map and display data and is sent between Android components as a
 * Parcelable. No setters exist, so fields are assigned only in fromResponse, which copies a
 * FloorRecord, and in the parcel constructor. An instance from the public constructor keeps null
 * strings and zero numbers. Only floor number, latitude, longitude and floor code have getters.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.map.data.FloorRecord;

/**
 * Floor.
 */
public class FloorInfo implements Parcelable {

    /**
     * Used by Parcelable to recreate instances through the parcel constructor.
     */
    public static final Creator<FloorInfo> CREATOR = new FloorInfoCreator();
    private String buildingId;
    private String buildingName;
    private String mapId;
    private String mapName;
    private String floorCode;
    private String thumbnailUrl;
    private String owner;
    private String description;

    private double latitude;    //Latitudine.
    private double longitude;   //longitudine.
    private double width;
    private double height;

    private int rank;
    private int sequence;
    private int floorNumber;
    private int status;
    private int version;

    /**
     * Reads seventeen values in exactly the order writeToParcel writes them. Adding a field means
     * inserting it at the same position in both methods, or every later value shifts.
     */
    protected FloorInfo(Parcel paramParcel)
    {
        buildingId = paramParcel.readString();
        buildingName = paramParcel.readString();
        mapId = paramParcel.readString();
        mapName = paramParcel.readString();
        floorCode = paramParcel.readString();
        rank = paramParcel.readInt();
        latitude = paramParcel.readDouble();
        longitude = paramParcel.readDouble();
        sequence = paramParcel.readInt();
        floorNumber = paramParcel.readInt();
        thumbnailUrl = paramParcel.readString();
        status = paramParcel.readInt();
        owner = paramParcel.readString();
        version = paramParcel.readInt();
        description = paramParcel.readString();
        width = paramParcel.readDouble();
        height = paramParcel.readDouble();
    }

    public FloorInfo()
    {
    }

    /**
     * Zero: the parcel carries no file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Copies all seventeen fields one by one from the record; the record must not be null, since
     * every getter is called on it.
     */
    public static FloorInfo fromResponse(FloorRecord paramFloorInfo)
    {
        FloorInfo localFloorInfo = new FloorInfo();
        localFloorInfo.buildingId = paramFloorInfo.getBuildingId();
        localFloorInfo.buildingName = paramFloorInfo.getBuildingName();
        localFloorInfo.mapId = paramFloorInfo.getMapId();
        localFloorInfo.mapName = paramFloorInfo.getMapName();
        localFloorInfo.floorCode = paramFloorInfo.getFloorCode();
        localFloorInfo.rank = paramFloorInfo.getRank();
        localFloorInfo.latitude = paramFloorInfo.getLatitude();
        localFloorInfo.longitude = paramFloorInfo.getLongitude();
        localFloorInfo.sequence = paramFloorInfo.getSequence();
        localFloorInfo.floorNumber = paramFloorInfo.getFloorNumber();
        localFloorInfo.thumbnailUrl = paramFloorInfo.getThumbnailUrl();
        localFloorInfo.status = paramFloorInfo.getStatus();
        localFloorInfo.owner = paramFloorInfo.getOwner();
        localFloorInfo.version = paramFloorInfo.getVersion();
        localFloorInfo.description = paramFloorInfo.getDescription();
        localFloorInfo.width = paramFloorInfo.getWidth();
        localFloorInfo.height = paramFloorInfo.getHeight();
        return localFloorInfo;
    }

    public int getFloorNumber()
    {
        return floorNumber;
    }

    public double getLatitude()
    {
        return latitude;
    }

    public double getLongitude()
    {
        return longitude;
    }

    public String getFloorCode()
    {
        return floorCode;
    }

    /**
     * Mixes strings, ints and doubles in a fixed sequence, so order matters as much as type.
     * Reading the wrong type at any slot misreads everything after it.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        paramParcel.writeString(buildingId);
        paramParcel.writeString(buildingName);
        paramParcel.writeString(mapId);
        paramParcel.writeString(mapName);
        paramParcel.writeString(floorCode);
        paramParcel.writeInt(rank);
        paramParcel.writeDouble(latitude);
        paramParcel.writeDouble(longitude);
        paramParcel.writeInt(sequence);
        paramParcel.writeInt(floorNumber);
        paramParcel.writeString(thumbnailUrl);
        paramParcel.writeInt(status);
        paramParcel.writeString(owner);
        paramParcel.writeInt(version);
        paramParcel.writeString(description);
        paramParcel.writeDouble(width);
        paramParcel.writeDouble(height);
    }
}
