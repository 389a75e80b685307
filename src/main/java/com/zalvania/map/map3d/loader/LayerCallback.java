/*
 * Handles the outcome of the layer (CBM) request for MapTileLoader. On success it stores the
 * response and resumes loadNext; on failure it reports stage -3 to the loader's listener.
 */
package com.zalvania.map.map3d.loader;

import app.map.api.response.cbm.CbmResponse;
import app.map.api.listener.CbmListener;

class LayerCallback
  implements CbmListener
{
  final MapTileLoader loader;

  LayerCallback(MapTileLoader paramMapTileLoader)
  {
    this.loader = paramMapTileLoader;
  }

  public void onSuccess(CbmResponse paramCbmResponse, String paramString)
  {
    if (paramCbmResponse.isSuccess()) {
      this.loader.layerInfo = paramCbmResponse;
      this.loader.loadNext();
      return;
    }

    String msg =paramCbmResponse.getMessage();
    // A response that arrived but reported failure gets -5 as the second code, with its message
    // wrapped in an Exception.
    this.loader.listener.onError(this.loader, -3, -5, new Exception(msg));
  }

  public void onError(int paramInt, Exception paramException)
  {
    this.loader.listener.onError(this.loader, -3, paramInt, paramException);
  }
}
