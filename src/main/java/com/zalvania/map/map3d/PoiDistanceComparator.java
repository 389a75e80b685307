/*
 * Orders MapFeatures by index from high to low. For example, comparing index 4 with index 2 gives
 * 2 minus 4, which is -2, so the index-4 feature sorts first.
 */
package com.zalvania.map.map3d;

import com.zalvania.map.map3d.model.MapFeature;

import java.util.Comparator;

class PoiDistanceComparator implements Comparator<MapFeature> {
    final MapClickListener owner;

    PoiDistanceComparator(MapClickListener owner) {
        this.owner = owner;
    }

    @Override
    public int compare(MapFeature o1, MapFeature o2) {
        return o2.getIndex() - o1.getIndex();
    }

}
