/*
 * Handles the outcome of the license metadata request for MapTileLoader. On success it stores the
 * response and resumes loadNext; on failure it reports stage -1 to the loader's listener.
 */
package com.zalvania.map.map3d.loader;

import app.map.api.response.LicenseResponse;
import app.map.api.listener.LicenseListener;

class MetadataCallback
  implements LicenseListener
{
  final MapTileLoader loader;

  MetadataCallback(MapTileLoader paramMapTileLoader)
  {
    this.loader = paramMapTileLoader;
  }

  public void onSuccess(LicenseResponse paramLicenseResponse, String paramString)
  {
    if (paramLicenseResponse.isSuccess()) {
      this.loader.metadata = paramLicenseResponse;
      this.loader.loadNext();
      return;
    }

    String msg = paramLicenseResponse.getMessage();
    // -5 marks a response that arrived but reported failure; transport errors pass the request's
    // own code instead.
    this.loader.listener.onError(this.loader, -1, -5, new Exception(msg));
  }

  public void onError(int paramInt, Exception paramException)
  {
    this.loader.listener.onError(this.loader, -1, paramInt, paramException);
  }
}
