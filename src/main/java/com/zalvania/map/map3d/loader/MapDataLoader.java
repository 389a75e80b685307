/*
 * Starts a one-shot load of a map's data through DataLoader and hands the resulting MapState to
 * LoadListener via MapLoadCallback, which reads the package-private listener field.
 */
package com.zalvania.map.map3d.loader;

import android.content.Context;

import app.map.data.DataLoader;

public class MapDataLoader
{
  private Context context;
  private String mapId;
  private String apiKey;
  LoadListener listener;

  public MapDataLoader(Context paramContext, String paramString1, String paramString2, LoadListener paramLoadListener) {
    context = paramContext;
    mapId = paramString1;
    apiKey = paramString2;
    listener = paramLoadListener;
  }

  public void load()
  {
    DataLoader.load(context, mapId, apiKey, new MapLoadCallback(this));
  }

  /**
   * Only a success callback is declared; no error path is part of this interface.
   */
  public static abstract interface LoadListener
  {
    public abstract void onLoaded(MapDataLoader paramMapDataLoader, MapState paramMapState);
  }
}
