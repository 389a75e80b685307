package com.zalvania.locationengine.swig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The positioning engine as the locator drives it: created for an algorithm, given the building's
 * beacons, fed each cycle's scans. The beacons stand near the equator, where a Mercator metre is a
 * ground metre, so the distances below are map distances.
 */
public class LocationEngineTest {

    private static final String UUID = "E2C56DB5-DFFB-48D2-B060-D0F5A71096E0";

    private static LocationEngine engine(IPXTriangulationType algorithm) {
        VectorOfPublicBeacon known = new VectorOfPublicBeacon();
        known.add(new IPXPublicBeacon(UUID, 1, 1, new IPXPoint(0, 0, 1)));
        known.add(new IPXPublicBeacon(UUID, 1, 2, new IPXPoint(10, 0, 1)));
        known.add(new IPXPublicBeacon(UUID, 1, 3, new IPXPoint(0, 10, 1)));
        known.add(new IPXPublicBeacon(UUID, 2, 1, new IPXPoint(3, 4, 2)));
        LocationEngine engine = IPXFactory.createTriangulationEngine(algorithm);
        engine.initialize(known, "/nowhere");
        return engine;
    }

    /** One cycle: (major, minor, distance) triples, the UUID written as a scanner writes it. */
    private static String process(LocationEngine engine, double... majorMinorDistance) {
        VectorOfScannedBeaconPointer scans = new VectorOfScannedBeaconPointer();
        for (int i = 0; i < majorMinorDistance.length; i += 3) {
            scans.add(new IPXScannedBeacon(UUID.toLowerCase(), (int) majorMinorDistance[i], (int) majorMinorDistance[i + 1],
                    -70, majorMinorDistance[i + 2], IPXProximity.IPXProximityNear));
        }
        engine.processBeacons(scans);
        IPXPoint p = engine.getImmediateLocation();
        return String.format("%.3f %.3f %d", p.getX(), p.getY(), p.getFloor());
    }

    @Test
    public void scansGiveThePositionAndFloorByTheChosenAlgorithm() {
        // the device at (3, 4) on floor 1; the floor-2 beacon straight above it, 3 m away
        double d1 = 5;
        double d2 = Math.hypot(7, 4);
        double d3 = Math.hypot(3, 6);
        LocationEngine tripple = engine(IPXTriangulationType.IPXTripple);
        assertEquals("3.000 4.000 1", process(tripple, 1, 1, d1, 1, 2, d2, 1, 3, d3, 2, 1, 3));
        assertTrue(tripple.isBeaconDataRight());
        assertEquals("0.000 0.000 1", process(engine(IPXTriangulationType.IPXSingle), 1, 1, d1, 1, 2, d2, 1, 3, d3));

        // the floor-2 beacon nearer than the floor-1 ones together: floor 2
        assertEquals("3.000 4.000 2", process(tripple, 1, 1, d1, 2, 1, 1));

        // only beacons the building does not know: the last position stays, marked not right
        assertEquals("3.000 4.000 2", process(tripple, 7, 7, 1));
        assertFalse(tripple.isBeaconDataRight());

        // reset: back to the invalid point
        tripple.reset();
        IPXPoint p = tripple.getImmediateLocation();
        assertTrue(p.equalPoint(IPXFactory.getInvalidPoint()));
    }
}
