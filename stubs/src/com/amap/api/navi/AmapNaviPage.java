// Stand-in for the AMap Navigation SDK's AmapNaviPage (com.amap.api.navi): the navigation component's
// own page, a host service that is not rebuilt. showRouteActivity keeps what it was handed and opens
// nothing; the callback never hears from it.
package com.amap.api.navi;

import android.content.Context;

public class AmapNaviPage {
    private static AmapNaviPage instance;

    private AmapNaviParams lastParams;
    private INaviInfoCallback lastCallback;

    private AmapNaviPage() {
    }

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) {
            instance = new AmapNaviPage();
        }
        return instance;
    }

    public void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        this.lastParams = params;
        this.lastCallback = callback;
    }

    /** For tests: the params of the last showRouteActivity, or null. */
    public AmapNaviParams getLastParams() {
        return lastParams;
    }
}
