// Stand-in for the AMap Search SDK's GeocodeSearch (com.amap.api.services.geocoder): the map server's
// reverse geocoding, answered from the stand-in's place table (PoiTable). The address is the nearest
// place's; the places within the query radius are the areas of interest, nearest first. The answer
// arrives on the main looper, to the listener set by then.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's own system (GCJ-02). */
    public static final String AMAP = "autonavi";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, regeocode(query)), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static RegeocodeAddress regeocode(RegeocodeQuery query) {
        final LatLonPoint p = query.getPoint();
        PoiTable.Entry nearest = PoiTable.nearest(p.getLatitude(), p.getLongitude());
        List<PoiTable.Entry> within = new ArrayList<PoiTable.Entry>();
        for (PoiTable.Entry e : PoiTable.all()) {
            if (e.distanceTo(p.getLatitude(), p.getLongitude()) <= query.getRadius()) {
                within.add(e);
            }
        }
        within.sort((a, b) -> Float.compare(a.distanceTo(p.getLatitude(), p.getLongitude()),
                b.distanceTo(p.getLatitude(), p.getLongitude())));
        List<AoiItem> aois = new ArrayList<AoiItem>();
        for (PoiTable.Entry e : within) {
            aois.add(new AoiItem(e.name));
        }
        return new RegeocodeAddress(nearest != null ? nearest.formatAddress() : "", aois);
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
