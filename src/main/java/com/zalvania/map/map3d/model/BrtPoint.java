/*
 * Represents a position on a given floor as latitude and longitude. It converts to a GeoJSON Point
 * and passes between Android components as a Parcelable.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import app.map.core.TileKey;

public class BrtPoint implements Parcelable {

    /**
     * Parcelable needs this static field to rebuild instances; it delegates to the parcel
     * constructor.
     */
    public static final Creator<BrtPoint> CREATOR = new BrtPointCreator();
    private int floorNumber;
    private double latitude;
    private double longitude;

    public BrtPoint(int floorNumber, double latitude, double longitude) {
        this.floorNumber = floorNumber;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Reads in the order writeToParcel writes: floor int, latitude, longitude. Changing one side
     * alone corrupts the values.
     */
    protected BrtPoint(Parcel paramParcel) {
        floorNumber = paramParcel.readInt();
        latitude = paramParcel.readDouble();
        longitude = paramParcel.readDouble();
    }

    /**
     Construiește un obiect BRTPoint.
     @param floorNumber etajul
     @param coordinate coordonata
     */
    public BrtPoint(int floorNumber, LatLng coordinate) {
        this.floorNumber = floorNumber;
        this.latitude = coordinate.getLatitude();
        this.longitude = coordinate.getLongitude();
    }

    /**
     * Returns null for null input. Otherwise it converts the key's X and Y with
     * CoordinateUtils.toLatLng and keeps its floor.
     */
    public static BrtPoint fromModel(TileKey paramCoreLocation) {
        if (paramCoreLocation == null) {
            return null;
        }
        return new BrtPoint(paramCoreLocation.getFloor(), CoordinateUtils.toLatLng(paramCoreLocation.getX(), paramCoreLocation.getY()));
    }

    /**
     Obțineți numărul etajului.
     @return floorNumber
     */
    public int getFloorNumber() {
        return floorNumber;
    }

    /**
     Obțineți latitudine.
     @return latitudine.
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     Obțineți longitudinea.
     @return longitudine
     */
    public double getLongitude() {
        return longitude;
    }

    public Point toPoint()
    {
        // Longitude goes first because GeoJSON positions are ordered longitude, latitude.
        return Point.fromLngLat(longitude, latitude);
    }

    public int describeContents()
    {
        // Zero declares no file descriptors in the parcel.
        return 0;
    }

    public String toString()
    {
        return "BRTPoint{floorNumber=" + floorNumber + ", latitude=" + latitude + ", longitude=" + longitude + '}';
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        paramParcel.writeInt(floorNumber);
        paramParcel.writeDouble(latitude);
        paramParcel.writeDouble(longitude);
    }
}
