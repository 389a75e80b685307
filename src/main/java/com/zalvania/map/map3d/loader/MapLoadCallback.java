/*
 * Turns the MapRecord that DataLoader delivers into a MapState. Each floor read from the record
 * becomes a MapInfo carrying its identifiers, size and extent, and the finished state is passed to
 * the owning MapDataLoader's listener.
 */
package com.zalvania.map.map3d.loader;

import java.util.LinkedList;
import java.util.List;

import app.map.data.DataLoader;
import app.map.data.FloorInfo;
import com.zalvania.map.map3d.model.MapInfo;
import app.map.core.MapRecord;

class MapLoadCallback implements DataLoader.Listener {
    MapLoadCallback(MapDataLoader mapDataLoader) { loader = mapDataLoader; }

    @Override
    public void onSuccess(final String mapId,final String uuid,final MapRecord record) {

        if (uuid != null && !mapId.equalsIgnoreCase("")) return;

        // This FloorInfo is the app.map.data class, not the model class of the same name.
        List<FloorInfo> temp = FloorInfo.loadFloors(record);

        List<MapInfo> infos = new LinkedList<MapInfo>();

        for (FloorInfo floor : temp) {
            MapInfo info = new MapInfo();
            info.setFloor(floor.getFloor());
            info.setMapId(floor.getMapId());
            info.setBundleId(floor.getName());
            info.setDescription(floor.getFloorName());
            info.setLabel(floor.getBuildingId());
            info.setWidth(floor.getSize().width);
            info.setHeight(floor.getSize().height);
            // Extent minimum X and Y become west and south, and maximum X and Y become east and
            // north, so X runs east-west and Y runs south-north.
            info.setWest(floor.getExtent().getMinX());
            info.setSouth(floor.getExtent().getMinY());
            info.setEast(floor.getExtent().getMaxX());
            info.setNorth(floor.getExtent().getMaxY());
            infos.add(info);
        }

        MapState state = new MapState();
        state.setMapConfig(record);
        state.setLayers(infos);
        loader.listener.onLoaded(loader, state);
    }

    @Override
    public void onError(Error e) {

    }

    final MapDataLoader loader;
}
