/*
 * Rebuilds BrtPoint objects and arrays from a Parcel on behalf of BrtPoint.CREATOR.
 */
package com.zalvania.map.map3d.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BrtPointCreator
  implements Parcelable.Creator<BrtPoint>
{
  public BrtPoint createFromParcel(Parcel paramParcel)
  {
    return new BrtPoint(paramParcel);
  }

  public BrtPoint[] newArray(int paramInt)
  {
    return new BrtPoint[paramInt];
  }
}
