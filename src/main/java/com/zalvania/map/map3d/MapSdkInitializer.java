package com.zalvania.map.map3d;

import android.content.Context;

import com.mapbox.mapboxsdk.Mapbox;

public class MapSdkInitializer {

    /**
     * 初始化地图功能
     * @param context A context to use
     */
    public static void initialize(Context context) {
        // Passes the context with a fixed string to Mapbox.getInstance.
        Mapbox.getInstance(context, "pk.");
    }
}
