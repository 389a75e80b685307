package com.zalvania.map.map3d.util;

import app.map.api.remote.response.RouteDetailResponse;
import app.map.api.remote.response.RouteResponse;
import app.map.api.remote.response.info.MapInfoResponse;
import app.map.api.remote.response.info.RoomResponse;
import app.map.data.FloorInfo;
import app.map.data.FloorResponse;
import app.map.data.RouteLink;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.model.MarkerInfo;
import app.map.record.MapRecord;
import app.geo.shape.geom.LineBuilder;
import app.geo.shape.geom.LineGeometry;
import app.geo.shape.geom.MercatorPoint;
import app.geo.shape.simplify.LineSimplifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ModelConverter {
    /**
     * Copies each response field into the MapInfo field of the same name.
     */
    public static MapInfo toFloorModel(MapInfoResponse response) {
        MapInfo info = new MapInfo();
        info.setLabel(response.getLabel());
        info.setDescription(response.getDescription());
        info.setFloor(response.getFloor());
        info.setBundleId(response.getBundleId());
        info.setMapId(response.getMapId());
        info.setWidth(response.getWidth());
        info.setHeight(response.getHeight());
        info.setEast(response.getEast());
        info.setWest(response.getWest());
        info.setNorth(response.getNorth());
        info.setSouth(response.getSouth());
        return info;
    }

    public static MapRecord toRoomModel(RoomResponse source) {
        MapRecord info = new MapRecord();
        info.setMapId(source.getMapId());
        info.setBuildingName(source.getBuildingName());
        info.setVersion(source.getVersion());
        info.setFloor(source.getFloor());
        info.setMapName(source.getMapName());
        info.setStatus(source.getStatus());
        // Position is an inner class of MapRecord, so it is created through this record instance.
        info.setPosition(info.new Position(source.getLatitude(), source.getLongitude()));
        info.setSequence(source.getSequence());
        info.setThumbnailUrl(source.getThumbnailUrl());
        info.setOwner(source.getOwner());
        info.setFloorCode(source.getFloorCode());
        info.setRank(source.getRank());
        info.setFloorNumber(source.getFloorNumber());
        return info;
    }

    public static MapInfo toFloorModel(FloorInfo entity) {
        MapInfo model = new MapInfo();
        model.setLabel(entity.getFloor());
        model.setDescription(entity.getFloorName());
        model.setFloor(entity.getBuildingId());
        model.setBundleId(entity.getName());
        model.setMapId(entity.getExtent());
        model.setWidth(entity.getMapId());
        model.setHeight(entity.getSize());
        model.setEast(entity.getWidth());
        model.setWest(entity.getHeight());
        model.setNorth(entity.getExtentMaxX());
        model.setSouth(entity.getExtentMinX());
        return model;
    }

    public static List<MapInfo> toFloorModels(List<MapInfoResponse> source) {
        List<MapInfo> floors = new ArrayList<>();
        for (MapInfoResponse item : source) {
            floors.add(toFloorModel(item));
        }

        return floors;
    }

    /**
     * Returns a LinkedList. Label becomes the building id, east/west become extentMaxX/MinX and
     * north/south become extentMaxY/MinY.
     */
    public static List<FloorInfo> toFloorEntities(List<MapInfo> source) {
        List<FloorInfo> floors = new LinkedList<>();
        for (MapInfo floor : source) {
            FloorInfo entity = new FloorInfo();
            entity.setFloor(floor.getFloor());
            entity.setFloorName(floor.getDescription());
            entity.setBuildingId(floor.getLabel());
            entity.setName(floor.getBundleId());
            entity.setMapId(floor.getMapId());
            entity.setWidth(floor.getWidth());
            entity.setHeight(floor.getHeight());
            entity.setExtentMaxX(floor.getEast());
            entity.setExtentMinX(floor.getWest());
            entity.setExtentMaxY(floor.getNorth());
            entity.setExtentMinY(floor.getSouth());

            floors.add(entity);
        }

        return floors;
    }

    /**
     * Builds one RouteLink per leg in input order, linked both ways: the first has no previous and
     * the last no next. Floors are indexed by floor id, so with duplicate ids the last one wins,
     * and an unknown id gives a null floor.
     */
    public static List<RouteLink> toSegmentsFromLinks(List<RouteResponse.Route.Leg> links, List<FloorInfo> floors, boolean simplify) {
        List<RouteLink> segments = new ArrayList<>();
        Map<String, FloorInfo> floorMap = new HashMap<>();
        for (FloorInfo entity : floors) {
            floorMap.put(entity.getFloor(), entity);
        }

        RouteLink previous = null;
        for (int i = 0; i < links.size(); i++) {
            RouteResponse.Route.Leg model = links.get(i);
            FloorInfo floor = floorMap.get(model.getFloorId());

            List<List<Double>> modelPoints = model.getCoordinates();
            List<MercatorPoint> points = new LinkedList<>();
            for (List<Double> modelPoint : modelPoints) {
                // Each coordinate is read as x then y. Extra values are ignored, and a list with
                // fewer than two values throws.
                points.add(new MercatorPoint(modelPoint.get(0), modelPoint.get(1)));
            }

            LineGeometry geometry = new LineBuilder().build(points.toArray(new MercatorPoint[0]));
            if(simplify) {
                LineSimplifier simplifier = new LineSimplifier(geometry);
                // The tolerance of 1 is in the units of the leg coordinates. Simplifying changes
                // only the geometry.
                simplifier.setTolerance(1);

                geometry = (LineGeometry) simplifier.simplify();
            }

            RouteLink link = new RouteLink(geometry, floor);
            // The distance comes from the response and is not recomputed from the geometry, which
            // may be simplified.
            link.setDistance(model.getDistance());
            link.setPrevious(previous);
            if(previous != null) {
                previous.setNext(link);
            }
            segments.add(link);

            previous = link;
        }

        return segments;
    }

    /**
     * Same linking and floor lookup as toSegmentsFromLinks, but for detail segments.
     */
    public static List<RouteLink> toSegments(List<RouteDetailResponse.Segment> models, List<FloorInfo> floors, boolean simplify) {
        List<RouteLink> segments = new ArrayList<>();
        Map<String, FloorInfo> floorMap = new HashMap<>();
        for (FloorInfo entity : floors) {
            floorMap.put(entity.getFloor(), entity);
        }

        RouteLink previous = null;
        for (int i = 0; i < models.size(); i++) {
            RouteDetailResponse.Segment model = models.get(i);
            FloorInfo floor = floorMap.get(model.getFloorId());

            List<List<Double>> modelPoints = model.getCoordinates();
            List<MercatorPoint> points = new LinkedList<>();
            for (List<Double> modelPoint : modelPoints) {
                points.add(new MercatorPoint(modelPoint.get(0), modelPoint.get(1)));
            }

            // The array is sized to the point count, so toArray fills it instead of allocating a
            // new one.
            MercatorPoint[] aa = new MercatorPoint[points.toArray().length];
            LineGeometry geometry = new LineBuilder().build(points.toArray(aa));
            if(simplify) {
                LineSimplifier simplifier = new LineSimplifier(geometry);
                simplifier.setTolerance(1);

                geometry = (LineGeometry) simplifier.simplify();
            }

            RouteLink link = new RouteLink(geometry, floor);
            link.setDistance(model.getDistance());
            link.setPrevious(previous);
            if(previous != null) {
                previous.setNext(link);
            }
            segments.add(link);

            previous = link;
        }

        return segments;
    }

    public static List<MarkerInfo> toMarkers(List<FloorResponse> markerInfos) {
        List<MarkerInfo> scheduleList = new ArrayList<MarkerInfo>();
        // A null list yields an empty result rather than null.
        if (markerInfos != null) {
            for (FloorResponse popInfo : markerInfos) {
                scheduleList.add(MarkerInfo.fromResponse(popInfo));
            }
        }
        return scheduleList;
    }
}
