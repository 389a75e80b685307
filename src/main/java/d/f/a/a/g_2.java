/*
 * Turns BeaconService ranging broadcasts into device positions within one building. The
 * constructor loads the building's positioning beacons into locationBeacons and initialises the
 * LocationEngine with them. start() registers the broadcast receiver, asks the service to range
 * the building's region and attaches the rotation-vector listener; stop() undoes each of these,
 * resets the engine and forgets the stored position and heading. Each broadcast for this region
 * runs processBeacons: it reports the heard and the known beacons, feeds the engine, then reports
 * either a failure or both the immediate and the smoothed position. Heading updates reach the same
 * listeners separately, from the sensor callback.
 */
package d.f.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;

import app.parcel.Beacon;
import app.parcel.BeaconService;
import app.parcel.BeaconUtils;
import app.parcel.ParcelItem;
import app.parcel.Region;

import com.zalvania.locationengine.swig.IPXFactory;
import com.zalvania.locationengine.swig.IPXPoint;
import com.zalvania.locationengine.swig.IPXProximity;
import com.zalvania.locationengine.swig.IPXPublicBeacon;
import com.zalvania.locationengine.swig.IPXScannedBeacon;
import com.zalvania.locationengine.swig.IPXTriangulationType;
import com.zalvania.locationengine.swig.LocationEngine;
import com.zalvania.locationengine.swig.VectorOfPublicBeacon;
import com.zalvania.locationengine.swig.VectorOfScannedBeaconPointer;

import d.f.d.c_2;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Beacon locator of a building. It ranges all beacons through BeaconService, hands each scan
 * cycle to the LocationEngine, initialised with the building's positioning beacons
 * (<buildingDir>/<buildingId>_beacon.db, table BEACON: UUID, MAJOR, MINOR, FLOOR, X, Y with X/Y
 * in Mercator metres), and tells its listeners what was heard and where the device is. The
 * device heading comes from the rotation vector sensor.
 */
public class g_2 {

    /**
     * Locator callbacks, all on the main thread.
     */
    public interface a_2 {
        /** didRangedBeacons: every beacon of the last scan cycle, strongest first. */
        void b(g_2 locator, List<b_2> beacons);

        /** didRangedLocationBeacons: the building's positioning beacons among them. */
        void a(g_2 locator, List<h_2> beacons);

        /** didUpdateLocation: the position, smoothed over the last fixes on one floor. */
        void a(g_2 locator, c_2 location);

        /** didUpdateImmediateLocation: the engine's position of this cycle. */
        void b(g_2 locator, c_2 location);

        /** didUpdateDeviceHeading: degrees clockwise from north. */
        void a(g_2 locator, double heading);

        /** didFailUpdateLocation: no positioning beacon heard in this cycle. */
        void a(g_2 locator, Error error);
    }

    /**
     * Weight of a new fix against the previous location on the same floor.
     */
    static final double SMOOTHING = 0.5;

    private final Context context;
    private final String buildingId;
    private final String buildingDir;
    /**
     * Positioning beacons keyed by key(uuid, major, minor). LinkedHashMap keeps the table's row
     * order, which is the order the constructor hands them to the engine.
     */
    private final Map<String, h_2> locationBeacons = new LinkedHashMap<>();
    private final LocationEngine engine;
    /**
     * addListener refuses duplicates. Every notification loop iterates a copy of this list, so a
     * listener may add or remove listeners from inside its callback without a
     * ConcurrentModificationException.
     */
    private final List<a_2> listeners = new ArrayList<>();
    private final Region region;
    /**
     * Guards start() and stop() against running twice. A second unregisterReceiver would throw
     * IllegalArgumentException, and a second registration would register the same receiver again.
     */
    private boolean started;
    /**
     * Smoothed position of the last valid cycle. It is null before the first fix and after stop(),
     * and is only ever replaced, never changed in place.
     */
    private c_2 location;
    /**
     * NaN means no heading has been reported yet, so the first sensor event always passes the
     * one-degree filter.
     */
    private double heading = Double.NaN;

    private final BroadcastReceiver rangingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ParcelItem result = intent.getParcelableExtra(BeaconService.EXTRA_RESULT);
            // Results carrying any other region, or no result at all, are ignored.
            if (result != null && region.equals(result.region)) {
                processBeacons(result.beacons);
            }
        }
    };

    private final SensorEventListener headingListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] rotation = new float[9];
            float[] orientation = new float[3];
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth from getOrientation lies in radians between -π and π. Adding 360 and
            // taking the remainder maps it into [0, 360): for example, -90° becomes 270°, and 45°
            // stays 45°.
            double degrees = (Math.toDegrees(orientation[0]) + 360.0) % 360.0;
            // Changes under one degree are not passed on.
            if (Double.isNaN(heading) || Math.abs(degrees - heading) >= 1.0) {
                heading = degrees;
                // Listeners are notified only when the heading moves by at least one degree. The
                // stored heading is updated before they are called.
                for (a_2 listener : new ArrayList<>(listeners)) {
                    listener.a(g_2.this, degrees);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * @param buildingDir the building's data folder, holding <buildingId>_beacon.db
     * @param algorithm   how the engine turns distances into a position
     */
    public g_2(Context context, String buildingDir, String buildingId, IPXTriangulationType algorithm) {
        // Uses the application context when there is one, so the receiver and service calls made
        // through it are not tied to a shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.buildingId = buildingId;
        this.buildingDir = buildingDir;
        // This one region object goes with both the START_RANGING and STOP_RANGING requests, and
        // the receiver compares incoming results against it.
        this.region = new Region(buildingId, null, null, null);
        // Must run before the engine is built, because the engine's beacon vector is filled from
        // locationBeacons.
        readLocationBeacons();

        VectorOfPublicBeacon publicBeacons = new VectorOfPublicBeacon();
        for (h_2 beacon : locationBeacons.values()) {
            c_2 at = beacon.e();
            // Each IPXPoint is built from x = c(), y = d() and floor = b() of the beacon's c_2.
            publicBeacons.add(new IPXPublicBeacon(beacon.a(), beacon.b(), beacon.c(),
                    new IPXPoint(at.c(), at.d(), at.b())));
        }
        engine = IPXFactory.createTriangulationEngine(algorithm);
        // If the beacon database was missing, the engine is initialised with an empty vector.
        engine.initialize(publicBeacons, buildingDir);
    }

    /**
     * Both database rows and scanned beacons go through the same normalize, so a lookup only needs
     * the two normalized forms to match. For example, major 1 and minor 2 give "<normalized
     * uuid>:1:2".
     */
    private static String key(String uuid, int major, int minor) {
        return BeaconUtils.normalize(uuid) + ":" + major + ":" + minor;
    }

    private void readLocationBeacons() {
        File file = new File(buildingDir, buildingId + "_beacon.db");
        // With no database file the map stays empty. Ranging still works, but located is then
        // empty in every cycle.
        if (!file.exists()) {
            return;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("select UUID, MAJOR, MINOR, FLOOR, X, Y from BEACON", null);
            try {
                while (cursor.moveToNext()) {
                    // The column order differs from the constructor's: c_2 takes (x, y, floor), so
                    // columns 4, 5 and 3 are passed in that order.
                    h_2 beacon = new h_2(cursor.getString(0), cursor.getInt(1), cursor.getInt(2),
                            new c_2(cursor.getDouble(4), cursor.getDouble(5), cursor.getInt(3)));
                    // Rows with a duplicate key replace the earlier beacon's value. LinkedHashMap
                    // keeps that key at its first position.
                    locationBeacons.put(key(beacon.a(), beacon.b(), beacon.c()), beacon);
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
    }

    public void addListener(a_2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(a_2 listener) {
        listeners.remove(listener);
    }

    /**
     * Starts ranging and the heading sensor.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        IntentFilter filter = new IntentFilter(BeaconService.RANGED_ACTION);
        // The RECEIVER_NOT_EXPORTED flag exists from API 33. With it, only broadcasts sent from
        // within the app reach the receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(rangingReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(rangingReceiver, filter);
        }
        context.startService(new Intent(context, BeaconService.class)
                .setAction(BeaconService.START_RANGING)
                .putExtra(BeaconService.EXTRA_REGION, region));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            Sensor rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // On a device without a rotation vector sensor, no heading is ever reported and
            // heading stays NaN.
            if (rotation != null) {
                sensors.registerListener(headingListener, rotation, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    /**
     * Stops ranging and the heading sensor, and forgets the position.
     */
    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(rangingReceiver);
        context.startService(new Intent(context, BeaconService.class)
                .setAction(BeaconService.STOP_RANGING)
                .putExtra(BeaconService.EXTRA_REGION, region));
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            sensors.unregisterListener(headingListener);
        }
        // Resetting the engine and clearing location means the first fix after a restart is taken
        // as is, not blended with a position from before stop(). A NaN heading lets the next
        // sensor event through.
        engine.reset();
        location = null;
        heading = Double.NaN;
    }

    /**
     * Maps a distance in metres to a proximity band: negative gives unknown, [0, 0.5) immediate,
     * [0.5, 3.0] near, and anything above 3.0 far. For example, 0.5 and 3.0 both give near, while
     * 3.01 gives far.
     */
    static IPXProximity proximity(double accuracy) {
        if (accuracy < 0) {
            return IPXProximity.IPXProximityUnknwon;
        } else if (accuracy < 0.5) {
            return IPXProximity.IPXProximityImmediate;
        } else if (accuracy <= 3.0) {
            return IPXProximity.IPXProximityNear;
        }
        return IPXProximity.IPXProximityFar;
    }

    /**
     * One scan cycle: the beacons heard, their RSSI smoothed.
     */
    public void processBeacons(List<Beacon> scanned) {
        List<b_2> ranged = new ArrayList<>();
        List<h_2> located = new ArrayList<>();
        List<IPXScannedBeacon> scans = new ArrayList<>();
        VectorOfScannedBeaconPointer vector = new VectorOfScannedBeaconPointer();
        for (Beacon beacon : scanned) {
            // Computed once per beacon, then shared by the b_2 report and the engine's scan
            // record, so both see the same distance.
            double accuracy = BeaconUtils.computeAccuracy(beacon);
            ranged.add(new b_2(beacon.getProximityUuid(), beacon.getMajor(), beacon.getMinor(),
                    beacon.getRssi(), accuracy));
            // A beacon missing from the building's table still appears in ranged and is still
            // passed to the engine; it is only left out of located.
            h_2 known = locationBeacons.get(key(beacon.getProximityUuid(), beacon.getMajor(), beacon.getMinor()));
            if (known != null) {
                located.add(known);
            }
            IPXScannedBeacon scan = new IPXScannedBeacon(beacon.getProximityUuid(), beacon.getMajor(),
                    beacon.getMinor(), beacon.getRssi(), accuracy, proximity(accuracy));
            // The vector holds pointers: the wrappers stay referenced until the engine is done.
            scans.add(scan);
            vector.add(scan);
        }

        // Both beacon reports go out before the engine runs, so listeners get them even in cycles
        // that then fail.
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.b(this, ranged);
        }
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, located);
        }

        engine.processBeacons(vector);
        // Released only after processBeacons returns: first the pointer vector, then every wrapper
        // it pointed to.
        vector.release();
        for (IPXScannedBeacon scan : scans) {
            scan.release();
        }
        IPXPoint point = engine.getImmediateLocation();
        // A cycle counts as valid only when the engine accepts the beacon data and the point is
        // not the factory's invalid point.
        boolean valid = engine.isBeaconDataRight() && !point.equalPoint(IPXFactory.getInvalidPoint());
        // The coordinates are copied out before point.release(), so nothing reads the native point
        // after it is freed.
        c_2 immediate = new c_2(point.getX(), point.getY(), point.getFloor());
        point.release();
        // A failed cycle leaves location unchanged and sends neither position callback.
        if (!valid) {
            Error error = new Error("No positioning beacon in range");
            for (a_2 listener : new ArrayList<>(listeners)) {
                listener.a(this, error);
            }
            return;
        }

        // A first fix, or a fix on a different floor, replaces location outright. On the same
        // floor the old position moves halfway to the new one: (10, 20) followed by (14, 28) gives
        // (12, 24).
        if (location == null || location.b() != immediate.b()) {
            location = immediate;
        } else {
            location = new c_2(location.c() + SMOOTHING * (immediate.c() - location.c()),
                    location.d() + SMOOTHING * (immediate.d() - location.d()), immediate.b());
        }
        // The immediate position is delivered to every listener before the smoothed one.
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.b(this, immediate);
        }
        for (a_2 listener : new ArrayList<>(listeners)) {
            listener.a(this, location);
        }
    }
}
