package app.map.api.response.cbm;

import app.map.api.response.MapResponse;

import java.util.List;

/**
 * Answer of the CBM request: a building's floors and its rooms (maps).
 */
public class CbmResponse extends MapResponse {
    private List<MapInfoResponse> floors;
    private List<CbmRoom> rooms;

    public List<MapInfoResponse> getFloors() {
        return floors;
    }

    public List<CbmRoom> getRooms() {
        return rooms;
    }
}
