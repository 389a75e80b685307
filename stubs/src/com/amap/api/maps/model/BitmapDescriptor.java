// Stand-in for the AMap Maps SDK's BitmapDescriptor (com.amap.api.maps.model): an icon image.
// Nothing is drawn; it keeps what BitmapDescriptorFactory was given.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
