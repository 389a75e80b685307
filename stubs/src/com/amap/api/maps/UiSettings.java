// Stand-in for the AMap Maps SDK's UiSettings (com.amap.api.maps): the map's controls and gestures.
// Nothing is drawn; the values are kept.
package com.amap.api.maps;

/**
 * Only setters exist and nothing reads the values, whereas the SDK also has getters such as
 * isZoomControlsEnabled and shows or hides the controls.
 */
public final class UiSettings {
    private boolean scaleControlsEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean compassEnabled;
    private boolean myLocationButtonEnabled;
    private int logoBottomMargin;
    private boolean tiltGesturesEnabled = true;

    UiSettings() {
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        this.compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public void setLogoBottomMargin(int pixels) {
        this.logoBottomMargin = pixels;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }
}
