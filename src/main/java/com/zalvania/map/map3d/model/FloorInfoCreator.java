/*
 * Rebuilds FloorInfo objects and arrays from a Parcel on behalf of FloorInfo.CREATOR.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class FloorInfoCreator
  implements Parcelable.Creator<FloorInfo>
{
  public FloorInfo createFromParcel(Parcel paramParcel)
  {
    return new FloorInfo(paramParcel);
  }

  public FloorInfo[] newArray(int paramInt)
  {
    return new FloorInfo[paramInt];
  }
}
