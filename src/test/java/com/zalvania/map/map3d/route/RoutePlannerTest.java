package com.zalvania.map.map3d.route;

import static app.map.data.IndoorFixture.MAP_ID;
import static app.map.data.IndoorFixture.point;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.map.data.IndoorFixture;
import com.zalvania.map.map3d.model.BrtPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.MapServer;

@RunWith(RobolectricTestRunner.class)
public class RoutePlannerTest {

    private File mapFile;
    private MapServer server;

    @Before
    public void setUp() throws Exception {
        IndoorFixture.writePois();
        mapFile = IndoorFixture.writeMapFile();
        IndoorFixture.writeRouteDb();
    }

    @After
    public void tearDown() {
        IndoorFixture.stopMapServer(server);
    }

    /** Plans with a planner made as the indoor screen makes it; the result the listener got. */
    private Object plan(String version, boolean debug, BrtPoint from, BrtPoint to) {
        return IndoorFixture.plan(new RoutePlanner(IndoorFixture.record(version), "app-key", IndoorFixture.floors(), debug), from, to);
    }

    private static List<RouteSegment.TurnType> turns(List<RouteSegment> segments) {
        List<RouteSegment.TurnType> turns = new ArrayList<>();
        for (RouteSegment segment : segments) {
            turns.add(segment.getTurnType());
        }
        return turns;
    }

    private static String floorsOf(RouteChain chain) {
        List<Integer> floors = new ArrayList<>();
        for (RouteLink link : chain.getSegments()) {
            floors.add(link.getFloor().getFloor());
        }
        return floors.toString();
    }

    @Test
    public void pathFinderRouteGuidesAlongTheCorridor() {
        // A (10,10) east to B, north to C, north-west to D (20,80) on floor 1
        RouteChain chain = (RouteChain) plan("V2", false, point(1, 10, 10), point(1, 20, 80));
        assertEquals("[1]", floorsOf(chain));
        assertEquals(80 + Math.hypot(30, 30), chain.totalLength, 0.01);

        BrtPoint beside = point(1, 30, 14);
        BrtPoint snapped = chain.snapToRoute(beside);
        assertEquals(1, snapped.getFloorNumber());
        assertEquals(point(1, 30, 10).getLatitude(), snapped.getLatitude(), 1e-7);
        assertEquals(point(1, 30, 10).getLongitude(), snapped.getLongitude(), 1e-7);
        assertEquals(4.0, chain.distanceTo(beside), 0.01);
        assertTrue(chain.isNear(beside, 5));
        assertFalse(chain.isNear(beside, 3));

        RouteLink link = chain.findSegmentFor(point(1, 33, 70));
        List<RouteSegment> legs = link.getSegments();
        assertEquals("[BRTStraight, BRTTurnLeft, BRTLeftForward]", turns(legs).toString());
        assertEquals("向左前方行进", link.findNearestSegment(point(1, 33, 70), legs).getTurnDescription());
    }

    @Test
    public void v3GraphRouteChangesFloorsAtTheLift() {
        // A on floor 1 to G on floor 2: up the lift at C/E, then east to F and south to G
        RouteChain chain = (RouteChain) plan("V3", false, point(1, 10, 10), point(2, 90, 10));
        assertEquals(1, chain.getSegmentsOnFloor(1).size());
        assertEquals(1, chain.getSegmentsOnFloor(2).size());
        assertEquals(160, chain.totalLength, 0.01);

        RouteLink upstairs = chain.findSegmentFor(point(2, 92, 30));
        assertEquals(2, upstairs.getFloor().getFloor());
        assertEquals("[BRTStraight, BRTTurnRight]", turns(upstairs.getSegments()).toString());
    }

    @Test
    public void routeServerRouteComesBackPerFloor() throws Exception {
        server = IndoorFixture.startMapServer();
        server.addMap(MAP_ID, mapFile.toPath());

        RouteChain chain = (RouteChain) plan("V2", true, point(1, 10, 10), point(2, 90, 10));
        assertEquals(1, chain.getSegmentsOnFloor(1).size());
        assertEquals(1, chain.getSegmentsOnFloor(2).size());
        assertEquals(160, chain.totalLength, 0.01);
        assertEquals(0.0, chain.distanceTo(point(2, 90, 30)), 0.01);
    }

    @Test
    public void failedRoutesReachTheListener() throws Exception {
        // no route link on floor 3 of the V3 graph
        RoutePlanner.RouteException noLink = (RoutePlanner.RouteException) plan("V3", false, point(1, 10, 10), point(3, 50, 50));
        assertEquals("route failed!", noLink.getMessage());
        // a route from a point to itself has no leg to convert
        assertTrue(plan("V3", false, point(1, 10, 10), point(1, 10, 10)) instanceof RoutePlanner.RouteException);

        // the route server does not know the building
        server = IndoorFixture.startMapServer();
        RoutePlanner.RouteException unknown = (RoutePlanner.RouteException) plan("V2", true, point(1, 10, 10), point(1, 20, 80));
        assertTrue(unknown.getMessage(), unknown.getMessage().contains("unknown building " + MAP_ID));
    }
}
