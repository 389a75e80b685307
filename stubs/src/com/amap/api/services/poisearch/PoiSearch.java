// Stand-in for the AMap Search SDK's PoiSearch (com.amap.api.services.poisearch): the map server's
// place search, answered from the stand-in's place table (PoiTable, stubs/resources/amap-pois.csv).
// Keyword and type are matched for real; a bound keeps the places within its radius, nearest first;
// a city puts that city's places first; results are paged. The answer arrives on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches with the query as it is now (a page number changed on the query since counts) and
     * reports to the listener set when the answer arrives.
     */
    public void searchPOIAsyn() {
        final Query q = query;
        final int pageNum = q.pageNum;
        final int pageSize = q.pageSize;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (isEmpty(q.query) && isEmpty(q.category) && bound == null) {
                    listener.onPoiSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                listener.onPoiSearched(search(q, pageNum, pageSize), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    private PoiResult search(Query q, int pageNum, int pageSize) {
        List<PoiItem> inCity = new ArrayList<PoiItem>();
        List<PoiItem> others = new ArrayList<PoiItem>();
        for (PoiTable.Entry e : PoiTable.all()) {
            if (!isEmpty(q.query) && !e.matchesKeyword(q.query)) {
                continue;
            }
            if (!isEmpty(q.category) && !e.matchesCategory(q.category)) {
                continue;
            }
            PoiItem item = new PoiItem(e.id, new LatLonPoint(e.latitude, e.longitude), e.name, e.address);
            if (bound != null) {
                float d = e.distanceTo(bound.center.getLatitude(), bound.center.getLongitude());
                if (d > bound.radiusInMeters) {
                    continue;
                }
                item.setDistance(Math.round(d));
            }
            if (isEmpty(q.city) || e.inCity(q.city)) {
                inCity.add(item);
            } else {
                others.add(item);
            }
        }
        List<PoiItem> all = new ArrayList<PoiItem>(inCity);
        all.addAll(others);
        if (bound != null) {
            all.sort((a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        // Pages are numbered from 1.
        int from = Math.max(0, (pageNum - 1) * pageSize);
        ArrayList<PoiItem> page = new ArrayList<PoiItem>();
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get(i));
        }
        int pageCount = (all.size() + pageSize - 1) / pageSize;
        return new PoiResult(q, pageCount, page);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        /**
         * @param query    keywords, several separated by '|'
         * @param category type names or codes, several separated by '|'
         * @param city     city name, city code or area code; empty for anywhere
         */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Queries asking the same thing are equal, as in the SDK. */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return same(query, other.query) && same(category, other.category) && same(city, other.city)
                    && pageNum == other.pageNum && pageSize == other.pageSize;
        }

        @Override
        public int hashCode() {
            int h = query == null ? 0 : query.hashCode();
            h = 31 * h + (category == null ? 0 : category.hashCode());
            h = 31 * h + (city == null ? 0 : city.hashCode());
            return 31 * (31 * h + pageNum) + pageSize;
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
