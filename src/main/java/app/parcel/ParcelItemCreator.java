/*
 * Rebuilds a ParcelItem from a Parcel by reading a Region and then an untyped list, both through
 * this class's loader. These reads must match the order in which ParcelItem was written.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class ParcelItemCreator implements Parcelable.Creator<ParcelItem> {

    @Override
    public ParcelItem createFromParcel(Parcel in) {
        final ClassLoader classLoader = ParcelItemCreator.class.getClassLoader();
        Region region = in.readParcelable(classLoader);
        ArrayList items = in.readArrayList(classLoader);
        return new ParcelItem(region, items);
    }

    @Override
    public ParcelItem[] newArray(int size) {
        return new ParcelItem[size];
    }
}
