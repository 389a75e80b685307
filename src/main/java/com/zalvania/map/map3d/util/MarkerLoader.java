/*
 * Searches points of interest by name through a PoiSearcher built from the given path and returns
 * them as MarkerInfo; null hits give an empty list.
 */
package com.zalvania.map.map3d.util;

import app.map.data.PoiSearcher;
import com.zalvania.map.map3d.model.MarkerInfo;

import java.util.List;

public class MarkerLoader {
    private PoiSearcher source;

    public MarkerLoader(String path) {
        this.source = new PoiSearcher(path);
    }

    public List<MarkerInfo> loadMarkers(String keyword) {
        return ModelConverter.toMarkers(source.searchByName(keyword));
    }
}
