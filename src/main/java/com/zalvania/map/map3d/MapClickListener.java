/*
 * Handles map taps. When no floor is shown it does nothing. Otherwise it reports the tap position
 * with the current floor to every MapViewListener. It then queries the rendered features at the
 * tap's screen point and builds MapFeature entries for those that have a POI_ID, are on layer 2, 3
 * or 4, and whose category is not "000800". The entries are sorted by index, highest first, and
 * sent through onPoiSelected; if none qualify, no listener is told.
 */
package com.zalvania.map.map3d;

import android.graphics.PointF;

import com.zalvania.map.map3d.model.BrtPoint;
import com.zalvania.map.map3d.model.MapFeature;
import com.zalvania.map.map3d.util.CoordinateUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class MapClickListener implements MapboxMap.OnMapClickListener {
    final BRTMapView mapView;

    MapClickListener(BRTMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onMapClick(LatLng point) {
        // With no current floor there is no floor number for a BrtPoint, so neither callback
        // fires.
        if (mapView.currentFloor == null) return;

        // 触发事件回调
        for (BRTMapView.MapViewListener listener : mapView.mapViewListeners) {
            // A new point is built for each listener, so no two listeners share the same instance.
            BrtPoint location = new BrtPoint(
                    mapView.currentFloor.getFloor(),
                    point.getLatitude(),
                    point.getLongitude()
            );
            listener.onClickAtPoint(mapView, location);    // 点击MapView事件
        }

        // 获取点击位置的画面点
        PointF screenPoint = mapView.map.getProjection().toScreenLocation(point);
        List<Feature> features = mapView.map.queryRenderedFeatures(screenPoint, new String[0]);
        if (features.isEmpty()) return;

        List<MapFeature> pois = new LinkedList<>();
        for (Feature it : features) {
            // Any exception while reading properties, for example a missing floor or layer
            // property, drops only that feature after printing its stack trace.
            try {
                if (!it.hasProperty("POI_ID")) continue;

                // 相关属性校验
                MapFeature poi = new MapFeature();
                poi.setFloor(it.getNumberProperty("floor").intValue());
                if (it.hasProperty("NAME")) {
                    poi.setDescription(it.getStringProperty("NAME"));
                }
                poi.setKey(it.getStringProperty("POI_ID"));
                poi.setTitle(it.getStringProperty("GEO_ID"));
                poi.setIndex(it.getNumberProperty("layer").intValue());

                // Only layers 2, 3 and 4 are kept. The label coordinates are converted to latitude
                // and longitude by CoordinateUtils.
                if (poi.getIndex() == 2 || poi.getIndex() == 3 || poi.getIndex() == 4) {
                    poi.setCategory(it.getStringProperty("CATEGORY_ID"));
                    if (!poi.getCategory().equals("000800")) {
                        LatLng center = CoordinateUtils.toLatLng(
                                it.getProperty("LABEL_X").getAsDouble(),
                                it.getProperty("LABEL_Y").getAsDouble()
                        );
                        // The location uses the currently shown floor, not the feature's own floor
                        // property read above.
                        BrtPoint geo = new BrtPoint(mapView.currentFloor.getFloor(), center.getLatitude(), center.getLongitude());
                        poi.setLocation(geo);

                        // 放入临时地图要素
                        poi.setFeature(it);
                        pois.add(poi);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (pois.isEmpty()) return;    // 空白无要素

        // 根据Index优先级排序
        Collections.sort(pois, new PoiDistanceComparator(this));

        // 触发事件回调
        for (BRTMapView.MapViewListener listener : mapView.mapViewListeners) {
            listener.onPoiSelected(mapView, pois);
        }
    }
}
