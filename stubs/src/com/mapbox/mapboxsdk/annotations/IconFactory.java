/*
 * Stand-in for com.mapbox.mapboxsdk.annotations.IconFactory of the Mapbox Maps SDK for Android 6.x
 * (not served): makes marker icons from bitmaps, each with a new id.
 */
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {

    private static final String ICON_ID_PREFIX = "com.mapbox.icons.icon_";
    private static IconFactory instance;

    private int nextId = 0;

    private IconFactory() {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        nextId++;
        return new Icon(ICON_ID_PREFIX + nextId, bitmap);
    }
}
