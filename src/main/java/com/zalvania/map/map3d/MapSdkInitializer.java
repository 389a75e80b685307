package com.zalvania.map.map3d;

import android.content.Context;

import sdk.core.settings.SdkSettings;

public class MapSdkInitializer {

    /**
     * 初始化地图功能
     * @param context A context to use
     */
    public static void initialize(Context context) {
        // Passes the context with a fixed string to SdkSettings.setup.
        SdkSettings.setup(context, "pk.");
    }
}
