// Stand-in for the AMap Maps SDK's CameraUpdate (com.amap.api.maps): a change to the camera. Each
// part left null keeps the camera's current value.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final Float tilt;

    CameraUpdate(LatLng target, Float zoom, Float tilt) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
    }

    /**
     * The position after this update. The zoom stays within the map's levels 3 to 20.
     */
    CameraPosition applyTo(CameraPosition current) {
        float newZoom = zoom != null ? Math.max(3f, Math.min(20f, zoom)) : current.zoom;
        return new CameraPosition(target != null ? target : current.target, newZoom,
                tilt != null ? tilt : current.tilt, current.bearing);
    }
}
