/*
 * Fetches the three server responses needed to show a map in a fixed order: license metadata, then
 * layer (CBM) data, then tile source info. It then posts a VectorSourceTask that combines them
 * into a TileResult. Each request's callback stores its response in the package-private fields and
 * calls loadNext again, so the chain moves one step per success. A failure stops the chain and
 * reaches Callback.onError with a stage code: -1 for metadata, -3 for layer, -2 for source.
 */
package com.zalvania.map.map3d.loader;

import android.content.Context;
import android.os.Handler;

import app.map.api.MapApi;
import app.map.api.response.LicenseResponse;
import app.map.api.response.TileResponse;
import app.map.api.response.cbm.CbmResponse;
import app.map.api.query.CbmQuery;
import app.map.api.query.CbmRequest;
import app.map.api.query.LicenseQuery;
import app.map.api.query.LicenseRequest;
import app.map.api.query.TileQuery;
import app.map.api.query.TileRequest;

public class MapTileLoader
{
  private Context context;
  private String mapId;
  private String apiKey;
  private MapApi client = new MapApi();
  private LicenseRequest metadataRequest = null;
  private CbmRequest layerRequest = null;
  private TileRequest sourceRequest = null;
  LicenseResponse metadata = null;
  TileResponse sourceInfo = null;
  CbmResponse layerInfo = null;

  /**
   * The no-argument Handler binds to the constructing thread's Looper, so the loader must be built
   * on a thread that has one, and onLoaded is delivered on that thread.
   */
  private Handler handler = new Handler();
  Callback listener;

  public MapTileLoader(Context paramContext, String paramString1, String paramString2, Callback paramCallback)
  {
    this.context = paramContext;
    this.mapId = paramString1;
    this.apiKey = paramString2;
    this.listener = paramCallback;
  }

  public void start()
  {
    loadNext();
  }

  final void loadNext()
  {
    // A null field marks the next step. Once all three are set, calling start again posts a new
    // task without sending any request.
    if (this.metadata == null) {
      requestMetadata();
      return;
    }
    if (this.layerInfo == null) {
      requestLayer();
      return;
    }
    if (this.sourceInfo == null) {
      requestSource();
      return;
    }
    this.handler.post(new VectorSourceTask(this));
  }

  private void requestMetadata()
  {
    LicenseQuery params = new LicenseQuery();
    params.appKey = this.apiKey;
    params.buildingId = this.mapId;
    this.metadataRequest = this.client.requestLicense(params, new MetadataCallback(this));
    this.metadataRequest.send();
  }

  private void requestSource()
  {
    TileQuery params = new TileQuery();
    params.appKey = this.apiKey;
    params.buildingId = this.mapId;
    // Needs the license from the metadata step, which is why metadata is requested first.
    params.license = this.metadata.getLicense();
    this.sourceRequest = this.client.requestTile(params, new SourceCallback(this));
    this.sourceRequest.send();
  }

  private void requestLayer()
  {
    CbmQuery params = new CbmQuery();
    params.appKey = this.apiKey;
    params.buildingId = this.mapId;
    params.license = this.metadata.getLicense();
    this.layerRequest = this.client.requestCbm(params, new LayerCallback(this));
    this.layerRequest.send();
  }

  public static abstract interface Callback
  {
    public abstract void onLoaded(MapTileLoader paramMapTileLoader, TileResult paramTileResult);

    public abstract void onError(MapTileLoader paramMapTileLoader, int paramInt1, int paramInt2, Exception paramException);
  }
}
