/*
 * Runs on MapTileLoader's handler once all three responses exist and assembles the TileResult. It
 * builds a vector source from the tile info, floor models from the layer data, and a config from
 * the first room.
 */
package com.zalvania.map.map3d.loader;

import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.mapbox.mapboxsdk.style.sources.VectorSource;

import app.map.api.response.cbm.CbmRoom;
import com.zalvania.map.map3d.util.ModelConverter;

class VectorSourceTask
  implements Runnable
{
  final MapTileLoader loader;

  VectorSourceTask(MapTileLoader paramMapTileLoader)
  {
    this.loader = paramMapTileLoader;
  }

  public void run()
  {
    TileResult localTileResult = new TileResult();

    localTileResult.metadata = this.loader.metadata;

    localTileResult.sourceInfo = this.loader.sourceInfo;

    localTileResult.layerInfo = this.loader.layerInfo;

    // For base URL B, path P and tile set T this gives B/P/vectortile/T/{z}/{x}/{y}.pbf, a
    // template the vector source fills in for each tile.
    String pathFmt = "" + this.loader.sourceInfo.getBaseUrl() + "/" + this.loader.sourceInfo.getPath() + "/" + 
            "vectortile" + "/" + this.loader.sourceInfo.getTileSetId() + "/{z}/{x}/{y}.pbf";

    TileSet localVectorSourceOptions = new TileSet("2.1.0", pathFmt);

    localTileResult.setSource(new VectorSource("vector_tile_map", localVectorSourceOptions));

    localTileResult.setLayers(ModelConverter.toFloorModels(this.loader.layerInfo.getFloors()));

    // The layer data must hold at least one room, otherwise get(0) throws.
    CbmRoom room = (CbmRoom)this.loader.layerInfo.getRooms().get(0);
    localTileResult.setConfig(ModelConverter.toRoomModel(room));
    this.loader.listener.onLoaded(this.loader, localTileResult);
  }
}
