/*
 * Stand-in for com.mapbox.mapboxsdk.annotations.Icon of the Mapbox Maps SDK for Android 6.x (not
 * served): a marker image and its id.
 */
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Bitmap;

public class Icon {

    private final String id;
    private final Bitmap bitmap;

    Icon(String id, Bitmap bitmap) {
        this.id = id;
        this.bitmap = bitmap;
    }
}
