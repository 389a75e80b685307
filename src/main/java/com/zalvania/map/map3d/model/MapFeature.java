/*
 * Holds a map feature's key, floor, index, location, text fields and the GeoJSON Feature it came
 * with. Identity is defined only by key, floor and index.
 */
package com.zalvania.map.map3d.model;

import com.mapbox.geojson.Feature;

public class MapFeature {
    private String key;
    private int floor;
    private int index;
    private BrtPoint location;
    private String category;
    private String title;
    private String description;
    private Feature feature;
    private String url;

    public MapFeature() {
    }

    public String getCategory() {
        return category;
    }

    public void setFeature(Feature feature) {
        this.feature = feature;
    }

    public void setUrl(String paramString) {
        url = paramString;
    }

    public void setLocation(BrtPoint location) {
        this.location = location;
    }

    public void setFloor(int paramInt)
    {
        floor = paramInt;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCategory(String paramString)
    {
        category = paramString;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex()
    {
        return index;
    }

    public void setTitle(String paramString)
    {
        title = paramString;
    }

    public void setDescription(String paramString)
    {
        description = paramString;
    }

    public void setKey(String paramString)
    {
        key = paramString;
    }

    /**
     * instanceof lets subclasses compare equal. key must be non-null on this object, or key.equals
     * throws NullPointerException.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject)
            return true;
        if (!(paramObject instanceof MapFeature))
            return false;
        MapFeature localMapFeature = (MapFeature)paramObject;
        if (floor != localMapFeature.floor)
            return false;
        if (index != localMapFeature.index)
            return false;
        return key.equals(localMapFeature.key);
    }

    public int hashCode() {
        // Matches equals by mixing the same three fields. With key hash h, floor 2 and index 5 the
        // result is 31*(31*h+2)+5 = 961h+67; int arithmetic wraps on overflow.
        return 31 * (31 * key.hashCode() + floor) + index;
    }
}
