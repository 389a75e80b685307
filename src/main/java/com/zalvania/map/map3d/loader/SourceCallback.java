/*
 * Handles the outcome of the tile source request for MapTileLoader. On success it stores the
 * response, letting loadNext post the final task; on failure it reports stage -2.
 */
package com.zalvania.map.map3d.loader;

import app.map.api.response.TileResponse;
import app.map.api.listener.TileListener;

class SourceCallback
  implements TileListener
{
  final MapTileLoader loader;

  SourceCallback(MapTileLoader paramMapTileLoader)
  {
    this.loader = paramMapTileLoader;
  }

  public void onSuccess(TileResponse paramTileResponse, String paramString)
  {
    if (paramTileResponse.isSuccess()) {
      this.loader.sourceInfo = paramTileResponse;
      this.loader.loadNext();
      return;
    }

    String msg = paramTileResponse.getMessage();
    // -5 marks a response that arrived but reported failure.
    this.loader.listener.onError(this.loader, -2, -5, new Exception(msg));
  }

  public void onError(int paramInt, Exception paramException)
  {
    this.loader.listener.onError(this.loader, -2, paramInt, paramException);
  }
}
