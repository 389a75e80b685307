/*
 * Tests two lookups over the indoor fixture's points of interest, which setUp writes before each
 * test. MarkerLoader's keyword search turns matches into MarkerInfo markers, and PoiSearcher's
 * nearby search keeps one floor and a radius and orders the results by distance. Both read the
 * data that IndoorFixture.writePois stores under MAP_ID.
 */
package app.map.data;

import static app.map.data.IndoorFixture.MAP_ID;
import static app.map.data.IndoorFixture.X0;
import static app.map.data.IndoorFixture.Y0;
import static org.junit.Assert.assertEquals;

import com.zalvania.map.map3d.model.MarkerInfo;
import com.zalvania.map.map3d.util.MarkerLoader;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.jts.geom.Coordinate;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PoiSearcherTest {

    @Before
    public void setUp() {
        IndoorFixture.writePois();
    }

    @Test
    public void keywordSearchGivesTheMatchingPoisAsMarkers() {
        List<MarkerInfo> markers = new MarkerLoader(MAP_ID).loadMarkers("Lift");

        List<String> found = new ArrayList<>();
        for (MarkerInfo marker : markers) {
            found.add(marker.getName() + "@" + marker.getFloorNumber());
        }
        // Each marker is written as name@floor, in the order loadMarkers returns them. Lift A is
        // found on two floors, so the name alone would not tell the markers apart.
        assertEquals("[Lift A@1, Lift A@2, Lift B@1]", found.toString());
        // The third marker, Lift B on floor 1, must lie 62 and 50 map units from the fixture's
        // origin X0, Y0. A tolerance of 1e-6 allows for floating-point error.
        assertEquals(X0 + 62, markers.get(2).getX(), 1e-6);
        assertEquals(Y0 + 50, markers.get(2).getY(), 1e-6);
        // quotes are dropped from the keyword
        assertEquals("Shop 12", new MarkerLoader(MAP_ID).loadMarkers("Sh'op").get(0).getName());
    }

    @Test
    public void nearbySearchKeepsTheFloorAndRadiusNearestFirst() {
        PoiSearcher searcher = new PoiSearcher(MAP_ID);

        // The centre is at X0 + 50, Y0 + 48, the radius is 10 and the floor is 1, so only points
        // on floor 1 within 10 of that centre count.
        List<Poi> near = searcher.searchNearby(new Coordinate(X0 + 50, Y0 + 48), 10, 1);
        List<String> ids = new ArrayList<>();
        for (Poi poi : near) {
            // The ids are collected in result order, so the assertion checks the nearest-first
            // ordering as well as the filtering.
            ids.add(poi.getPoiId());
        }
        // Lift A on floor 1 (2 m), the kiosk (6 m); Lift B is 12 m away, the other Lift A upstairs
        assertEquals("[P1, P3]", ids.toString());
        // no centre: the whole floor
        assertEquals(2, searcher.searchNearby((Coordinate) null, 10, 2).size());
    }
}
