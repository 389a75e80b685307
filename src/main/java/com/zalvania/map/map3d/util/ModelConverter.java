/*
 * Maps between API response types, stored FloorInfo/MapRecord/Poi entities and map3d models. Floor
 * data round-trips: toFloorEntities reverses the field mapping of toFloorModel(FloorInfo), so the
 * two must be edited together. Route legs and detail segments become RouteSection objects. Each
 * holds a JTS LineString (optionally simplified), its floor and previous/next links, so callers
 * can walk the route in order.
 */
package com.zalvania.map.map3d.util;

import app.map.api.response.RouteDetailResponse;
import app.map.api.response.RouteResponse;
import app.map.api.response.cbm.MapInfoResponse;
import app.map.api.response.cbm.CbmRoom;
import app.map.data.FloorInfo;
import app.map.data.Poi;
import app.map.data.RouteSection;
import com.zalvania.map.map3d.model.MapInfo;
import com.zalvania.map.map3d.model.MarkerInfo;
import app.map.core.MapRecord;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.simplify.DouglasPeuckerSimplifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ModelConverter {
    /**
     * A straight field-for-field copy with no null checks, so a null response throws.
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

    public static MapRecord toRoomModel(CbmRoom source) {
        MapRecord info = new MapRecord();
        info.setMapId(source.getMapId());
        info.setBuildingName(source.getBuildingName());
        info.setVersion(source.getVersion());
        info.setFloor(source.getFloor());
        info.setMapName(source.getMapName());
        info.setStatus(source.getStatus());
        // Position is an inner class of MapRecord, so it is created through the record instance it
        // will belong to.
        info.setPosition(info.new Position(source.getLatitude(), source.getLongitude()));
        info.setSequence(source.getSequence());
        info.setThumbnailUrl(source.getThumbnailUrl());
        info.setOwner(source.getOwner());
        info.setFloorCode(source.getFloorCode());
        info.setRank(source.getRank());
        info.setFloorNumber(source.getFloorNumber());
        return info;
    }

    /**
     * Field names differ between the two forms. buildingId becomes label, floorName becomes
     * description and name becomes bundleId. Among the extent bounds, maxX becomes east, minX
     * west, maxY north and minY south.
     */
    public static MapInfo toFloorModel(FloorInfo entity) {
        MapInfo model = new MapInfo();
        model.setLabel(entity.getBuildingId());
        model.setDescription(entity.getFloorName());
        model.setFloor(entity.getFloor());
        model.setBundleId(entity.getName());
        model.setMapId(entity.getMapId());
        model.setWidth(entity.getWidth());
        model.setHeight(entity.getHeight());
        model.setEast(entity.getExtentMaxX());
        model.setWest(entity.getExtentMinX());
        model.setNorth(entity.getExtentMaxY());
        model.setSouth(entity.getExtentMinY());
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
     * Reverses the mapping of toFloorModel(FloorInfo), taking east back to maxX, west to minX,
     * north to maxY and south to minY.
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
     * Turns each leg into one RouteSection, in input order. A floor lookup keyed by floor number
     * is built first. If two FloorInfo entries share a number, the later one wins, and a leg whose
     * floor id has no match gets a null floor.
     */
    public static List<RouteSection> toSegmentsFromLinks(List<RouteResponse.Route.Leg> links, List<FloorInfo> floors, boolean simplify) {
        List<RouteSection> segments = new ArrayList<>();
        Map<Integer, FloorInfo> floorMap = new HashMap<>();
        for (FloorInfo entity : floors) {
            floorMap.put(entity.getFloor(), entity);
        }

        RouteSection previous = null;
        for (int i = 0; i < links.size(); i++) {
            RouteResponse.Route.Leg model = links.get(i);
            FloorInfo floor = floorMap.get(model.getFloorId());

            List<List<Double>> modelPoints = model.getCoordinates();
            List<Coordinate> points = new LinkedList<>();
            for (List<Double> modelPoint : modelPoints) {
                // Each coordinate list is read as x then y. Entries beyond the second are ignored,
                // and a list with fewer than two entries throws.
                points.add(new Coordinate(modelPoint.get(0), modelPoint.get(1)));
            }

            LineString geometry = new GeometryFactory().createLineString(points.toArray(new Coordinate[0]));
            // Douglas-Peucker with tolerance 1, in the input coordinates' units, drops vertices
            // that deviate less than that from the simplified line. The section's distance is
            // still copied from the response, not recomputed from the simplified geometry.
            if(simplify) {
                DouglasPeuckerSimplifier simplifier = new DouglasPeuckerSimplifier(geometry);
                simplifier.setDistanceTolerance(1);

                geometry = (LineString) simplifier.getResultGeometry();
            }

            RouteSection link = new RouteSection(geometry, floor);
            link.setDistance(model.getDistance());
            // Links sections both ways. The first has no previous, and each later one is set as
            // its predecessor's next, so the last section's next is never set here.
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
     * Performs the same conversion as toSegmentsFromLinks but for route-detail segments, so the
     * two must stay in step whenever either changes.
     */
    public static List<RouteSection> toSegments(List<RouteDetailResponse.Segment> models, List<FloorInfo> floors, boolean simplify) {
        List<RouteSection> segments = new ArrayList<>();
        Map<Integer, FloorInfo> floorMap = new HashMap<>();
        for (FloorInfo entity : floors) {
            floorMap.put(entity.getFloor(), entity);
        }

        RouteSection previous = null;
        for (int i = 0; i < models.size(); i++) {
            RouteDetailResponse.Segment model = models.get(i);
            FloorInfo floor = floorMap.get(model.getFloorId());

            List<List<Double>> modelPoints = model.getCoordinates();
            List<Coordinate> points = new LinkedList<>();
            for (List<Double> modelPoint : modelPoints) {
                points.add(new Coordinate(modelPoint.get(0), modelPoint.get(1)));
            }

            // The array length equals the number of points, so toArray fills it directly.
            Coordinate[] aa = new Coordinate[points.toArray().length];
            LineString geometry = new GeometryFactory().createLineString(points.toArray(aa));
            if(simplify) {
                DouglasPeuckerSimplifier simplifier = new DouglasPeuckerSimplifier(geometry);
                simplifier.setDistanceTolerance(1);

                geometry = (LineString) simplifier.getResultGeometry();
            }

            RouteSection link = new RouteSection(geometry, floor);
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
     * A null list gives an empty result rather than null; otherwise each Poi becomes one
     * MarkerInfo, in order.
     */
    public static List<MarkerInfo> toMarkers(List<Poi> markerInfos) {
        List<MarkerInfo> scheduleList = new ArrayList<MarkerInfo>();
        if (markerInfos != null) {
            for (Poi popInfo : markerInfos) {
                scheduleList.add(MarkerInfo.fromResponse(popInfo));
            }
        }
        return scheduleList;
    }
}
