/*
 * Resolves the start, end and waypoint POIs of a drive route, then starts the calculation on the
 * owning NaviRouteManager. It first gathers POI ids missing from owner.poiItemCache and searches
 * them in one batch. It then reads the start and end items back from the cache, falling back to
 * converting the NaviPoi itself, and reports a failure and stops if either is still missing. The
 * calculation runs only if the owner's last-request fields still refer to these same objects. Any
 * throwable is logged, reported and turned into a failure notice.
 */
package route.calc;

import android.text.TextUtils;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.navi.services.search.model.PoiItem;

import java.util.ArrayList;
import java.util.List;

final class PoiRouteTask implements Runnable {
    final NaviRouteManager owner;
    final NaviPoi startPoi;
    final NaviPoi endPoi;
    /**
     * Raw list of NaviPoi objects; may be null.
     */
    final List waypoints;
    final int strategy;
    /**
     * Optional route data; when non-null, calculateDriveRouteWithData is used instead of
     * calculateDriveRoute.
     */
    final byte[] data;

    PoiRouteTask(NaviRouteManager owner, NaviPoi startPoi, NaviPoi endPoi, List waypoints, int strategy, byte[] data) {
        this.owner = owner;
        this.startPoi = startPoi;
        this.endPoi = endPoi;
        this.waypoints = waypoints;
        this.strategy = strategy;
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            // Used only when there is no start POI; otherwise the start POI's direction replaces
            // it.
            float direction = 0.1111f;
            // Ids not yet cached, collected for a single search; null waypoints and empty ids are
            // skipped.
            List<String> list = new ArrayList<String>();
            if (startPoi != null) {
                direction = startPoi.getDirection();
                if (!TextUtils.isEmpty(startPoi.getPoiId()) && owner.poiItemCache.get(NaviRouteManager.getPoiCacheKey(startPoi.getPoiId())) == null) {
                    list.add(startPoi.getPoiId());
                }
            }
            if (endPoi != null && !TextUtils.isEmpty(endPoi.getPoiId()) && owner.poiItemCache.get(NaviRouteManager.getPoiCacheKey(endPoi.getPoiId())) == null) {
                list.add(endPoi.getPoiId());
            }
            if (waypoints != null && waypoints.size() > 0) {
                for (int i = 0; i < waypoints.size(); i++) {
                    NaviPoi poi = (NaviPoi) waypoints.get(i);
                    if (poi != null && !TextUtils.isEmpty(poi.getPoiId()) && owner.poiItemCache.get(NaviRouteManager.getPoiCacheKey(poi.getPoiId())) == null) {
                        list.add(poi.getPoiId());
                    }
                }
            }

            String detailInfo = null;
            AMapCalcRouteResult searchResult = null;
            // Searches only when something is missing; otherwise searchResult stays null and a new
            // failure result is built later if needed.
            if (list.size() > 0) {
                searchResult = owner.searchPoiIds(list, owner.poiItemCache);
            }
            PoiItem startItem = null;
            if (startPoi != null && !TextUtils.isEmpty(startPoi.getPoiId())) {
                // Read back after the search, which was given the cache, so null here means the id
                // was not resolved.
                startItem = owner.poiItemCache.get(NaviRouteManager.getPoiCacheKey(startPoi.getPoiId()));
                if (startItem == null) {
                    detailInfo = "\u641c\u7d22\u7ed3\u679c\u5931\u8d25\uFF0C\u641c\u7d22\u7684id\u4e3a" + startPoi.getPoiId();
                }
            }
            // Covers both a failed lookup and a start POI with no id.
            if (startItem == null) {
                startItem = NaviRouteManager.toStartPoiItem(startPoi);
            }
            if (startItem == null) {
                // A result from the search takes precedence over a new one with code 3, so the
                // caller sees the search's own outcome.
                if (searchResult == null) {
                    searchResult = new AMapCalcRouteResult(3);
                    searchResult.setErrorDetail(detailInfo);
                }
                owner.notifyCalculateRouteFailure(searchResult);
                return;
            }

            PoiItem endItem = null;
            if (endPoi != null && !TextUtils.isEmpty(endPoi.getPoiId())) {
                endItem = owner.poiItemCache.get(NaviRouteManager.getPoiCacheKey(endPoi.getPoiId()));
                if (endItem == null) {
                    // Replaces any message left from the start lookup, so only the end id is
                    // named.
                    detailInfo = "\u641c\u7d22\u7ed3\u679c\u5931\u8d25\uFF0C\u641c\u7d22\u7684id\u4e3a" + endPoi.getPoiId();
                }
            }
            if (endItem == null)
                endItem = NaviRouteManager.toEndPoiItem(endPoi);
            if (endItem == null) {
                if (searchResult == null) {
                    // Same precedence as for the start, with code 6.
                    searchResult = new AMapCalcRouteResult(6);
                    searchResult.setErrorDetail(detailInfo);
                }
                owner.notifyCalculateRouteFailure(searchResult);
                return;
            }
            List<PoiItem> poiItems = null;
            if (waypoints != null) {
                // Waypoints are resolved through the cache that the search above filled.
                poiItems = NaviRouteManager.getPoiItemsFromId(waypoints, owner.poiItemCache);
            }

            // Reference comparisons: if the owner now records a different request, this task ends
            // without calculating or notifying.
            if (owner.lastStartPoi == startPoi
                    && owner.lastWaypoints == waypoints
                    && owner.lastEndPoi == endPoi
                    && owner.lastStrategy == strategy && owner.lastRouteData == data) {

                if (data == null) {
                    // A false return from either engine call is reported as a failure with code
                    // 19.
                    if (!owner.calculateDriveRoute(startItem, endItem, poiItems, strategy, direction)) {
                        searchResult = new AMapCalcRouteResult(19);
                        searchResult.setErrorDetail("\u5F15\u64CE\u8FD4\u56DE\u5931\u8D25");
                        owner.notifyCalculateRouteFailure(searchResult);
                    }
                } else {
                    if (!owner.calculateDriveRouteWithData(startItem, endItem, poiItems, strategy, direction, data)) {
                        searchResult = new AMapCalcRouteResult(19);
                        searchResult.setErrorDetail("\u5F15\u64CE\u8FD4\u56DE\u5931\u8D25");
                        owner.notifyCalculateRouteFailure(searchResult);
                    }
                }
            }
        } catch (Throwable e) {
            // Exceptions from any step, including the owner calls, end in a failure with code 19,
            // so the listener still gets a result.
            ErrorLogger.log(e);
            CrashReporter.report(e, "A8C", "searchPoiIdInfoAndCalculateDriveRoute");
            AMapCalcRouteResult result = new AMapCalcRouteResult(19);
            result.setErrorDetail("\u5F15\u64CE\u8FD4\u56DE\u5931\u8D25");
            owner.notifyCalculateRouteFailure(result);
        }
    }
}
