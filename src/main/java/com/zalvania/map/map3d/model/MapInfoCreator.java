/*
 * Rebuilds MapInfo objects and arrays from a Parcel on behalf of MapInfo.CREATOR.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class MapInfoCreator
  implements Parcelable.Creator<MapInfo>
{
  public MapInfo createFromParcel(Parcel paramParcel)
  {
    return new MapInfo(paramParcel);
  }

  public MapInfo[] newArray(int paramInt)
  {
    return new MapInfo[paramInt];
  }
}
