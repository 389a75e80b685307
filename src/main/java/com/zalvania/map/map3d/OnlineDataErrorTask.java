/*
 * Reports an online tile load failure to every MapViewListener as an Error carrying the
 * exception's message. This happens only while mapDataSource is 1; otherwise the failure is
 * dropped without notice.
 */
package com.zalvania.map.map3d;

class OnlineDataErrorTask implements Runnable {
    final OnlineMapLoadListener owner;
    final Exception error;

    OnlineDataErrorTask(OnlineMapLoadListener owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        if (owner.mapView.mapDataSource == 1)
            for (BRTMapView.MapViewListener listener : owner.mapView.mapViewListeners) {
                listener.onError(owner.mapView, new Error(error.getMessage()));    // 意外错误
            }
    }
}
