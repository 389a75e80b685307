// Stand-in for the AMap Navigation SDK's AMapNavi (com.amap.api.navi): the navigation engine, a host
// service that is not rebuilt. Its init finishes on the main looper after getInstance(), reporting
// onInitNaviSuccess to the listeners added by then. A drive route is the straight line through the
// start, the waypoints and the end, with its real great-circle length; success is reported on the
// main looper. Guidance itself never starts.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.AMapRestrictionInfo;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private final HashMap<Integer, AMapNaviPath> naviPaths = new HashMap<Integer, AMapNaviPath>();
    private int nextRouteId = 1;
    private int selectedRouteId = -1;
    private boolean destroyed;

    private AMapNavi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                    listener.onInitNaviSuccess();
                }
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * Releases the engine; the next getInstance makes a new one.
     */
    public void destroy() {
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
        destroyed = true;
        listeners.clear();
        naviPaths.clear();
    }

    /**
     * The SDK's drive strategy number for the wishes given (PathPlanningStrategy): 10 to 20 for
     * several routes, 0 to 9 for one.
     */
    public int strategyConvert(boolean congestion, boolean avoidSpeed, boolean cost, boolean hightspeed, boolean multipleRoute) {
        if (multipleRoute) {
            if (hightspeed) {
                return congestion ? 20 : 19;
            }
            if (congestion && cost && avoidSpeed) {
                return 18;
            }
            if (congestion && cost) {
                return 17;
            }
            if (cost && avoidSpeed) {
                return 16;
            }
            if (congestion && avoidSpeed) {
                return 15;
            }
            if (cost) {
                return 14;
            }
            if (avoidSpeed) {
                return 13;
            }
            return congestion ? 12 : 10;
        }
        if (congestion && cost && avoidSpeed) {
            return 9;
        }
        if (congestion && cost) {
            return 8;
        }
        if (cost && avoidSpeed) {
            return 7;
        }
        if (avoidSpeed) {
            return 6;
        }
        if (congestion) {
            return 4;
        }
        return cost ? 1 : 0;
    }

    /**
     * Plans one route from the first start point through the waypoints to the first end point.
     * Returns false, reporting nothing, when a start or end is missing.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (destroyed || from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> coords = new ArrayList<NaviLatLng>();
        coords.add(from.get(0));
        if (wayPoints != null) {
            coords.addAll(wayPoints);
        }
        coords.add(to.get(0));
        double length = 0;
        for (int i = 1; i < coords.size(); i++) {
            length += AMapUtils.calculateLineDistance(
                    new LatLng(coords.get(i - 1).getLatitude(), coords.get(i - 1).getLongitude()),
                    new LatLng(coords.get(i).getLatitude(), coords.get(i).getLongitude()));
        }
        final int routeId = nextRouteId++;
        naviPaths.clear();
        // The one route planned is the recommended one; the stand-in knows no restrictions.
        naviPaths.put(routeId, new AMapNaviPath(coords, (int) Math.round(length), "推荐", new AMapRestrictionInfo("")));
        selectedRouteId = routeId;
        handler.post(new Runnable() {
            @Override
            public void run() {
                AMapCalcRouteResult result = new AMapCalcRouteResult(0);
                result.setRouteid(new int[]{routeId});
                for (AMapNaviListener listener : new ArrayList<AMapNaviListener>(listeners)) {
                    listener.onCalculateRouteSuccess(new int[]{routeId});
                    listener.onCalculateRouteSuccess(result);
                }
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return naviPaths;
    }

    public boolean selectRouteId(int routeId) {
        if (!naviPaths.containsKey(routeId)) {
            return false;
        }
        selectedRouteId = routeId;
        return true;
    }

    public AMapNaviPath getNaviPath() {
        return naviPaths.get(selectedRouteId);
    }
}
