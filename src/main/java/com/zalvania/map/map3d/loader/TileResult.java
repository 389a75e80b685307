/*
 * Carries MapTileLoader's finished output to its callback: the vector source, the room model as
 * config, the floor models and the three raw responses.
 */
package com.zalvania.map.map3d.loader;

import com.mapbox.mapboxsdk.style.sources.Source;

import app.map.api.response.LicenseResponse;
import app.map.api.response.TileResponse;
import app.map.api.response.cbm.CbmResponse;
import com.zalvania.map.map3d.model.MapInfo;
import app.map.core.MapRecord;

import java.util.ArrayList;
import java.util.List;

public class TileResult
{
  private Source source;
  private MapRecord config;
  private List<MapInfo> layers = new ArrayList<>();

  public LicenseResponse metadata;

  public CbmResponse layerInfo;

  public TileResponse sourceInfo;

  public MapRecord getConfig()
  {
    return this.config;
  }

  public void setSource(Source paramSource) {
    this.source = paramSource;
  }

  public void setConfig(MapRecord paramFloorAttrs) {
    this.config = paramFloorAttrs;
  }

  public void setLayers(List<MapInfo> paramList) {
    // Stores the caller's list itself rather than a copy, so later changes to that list show
    // through getLayers.
    this.layers = paramList;
  }

  public List<MapInfo> getLayers() {
    return this.layers;
  }

  public Source getSource() {
    return this.source;
  }
}
