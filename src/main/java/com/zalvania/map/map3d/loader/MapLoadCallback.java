package com.zalvania.map.map3d.loader;

import java.util.LinkedList;
import java.util.List;

import app.map.data.DataLoader;
import app.map.data.FloorData;
import com.zalvania.map.map3d.model.MapInfo;
import app.map.core.MapRecord;

/**
 * Turns a loaded MapRecord into one MapInfo per floor. It hands both to the loader's listener
 * inside a MapState.
 */
class MapLoadCallback implements DataLoader.Listener {
    MapLoadCallback(MapDataLoader mapDataLoader) { loader = mapDataLoader; }

    @Override
    public void onSuccess(final String mapId,final String uuid,final MapRecord record) {

        if (uuid != null && !mapId.equalsIgnoreCase("")) return;

        List<FloorData> temp = FloorData.loadFloors(record);

        List<MapInfo> infos = new LinkedList<MapInfo>();

        for (FloorData floor : temp) {
            MapInfo info = new MapInfo();
            info.setFloor(floor.getFloor());
            info.setMapId(floor.getMapId());
            // bundleId takes the floor's name and label takes its building id. MapInfo.equals
            // compares both, so this mapping decides which floors count as equal.
            info.setBundleId(floor.getName());
            info.setDescription(floor.getFloorName());
            info.setLabel(floor.getBuildingId());
            info.setWidth(floor.getSize().width);
            info.setHeight(floor.getSize().height);
            info.setWest(floor.getExtent().getWest());
            info.setSouth(floor.getExtent().getSouth());
            info.setEast(floor.getExtent().getEast());
            info.setNorth(floor.getExtent().getNorth());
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
