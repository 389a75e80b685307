/*
 * Drives BeaconService only through onStartCommand and reads the ENTER, EXIT and RANGED broadcasts
 * that the test receiver gathers in heard. The test delivers scan results with hear and closes
 * each scan period with endScanPeriod. Time moves only through later, so the test controls both
 * the ten-second forgetting and the time weights used in smoothing. The static helpers iBeacon,
 * hear and endScanPeriod take the adapter or context as arguments, so they can be used without an
 * instance of this class.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * BLE scanning: BeaconService driven by its start commands, iBeacon advertisements given to the scan
 * callback it registers on Robolectric's Bluetooth LE scanner, and its scan-period alarm fired.
 * app.parcel is instrumented so that its System.currentTimeMillis() reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.parcel")
public class BeaconServiceTest {

    /**
     * Most advertisements and regions use this proximity UUID. The first test gives the ranging
     * region an upper-cased copy, and its beacons are still reported, so UUID matching there
     * ignores case.
     */
    public static final String UUID = "e2c56db5-dffb-48d2-b060-d0f5a71096e0";

    private Application app;
    private BeaconService service;
    private BluetoothAdapter adapter;
    /**
     * Holds every broadcast the service sent, in the order received. The tests clear it between
     * phases so that each actions() check sees only one scan period.
     */
    private final List<Intent> heard = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // Bluetooth is on before the service is created. The second test switches it off and back
        // on by itself.
        shadowOf(adapter).setEnabled(true);
        IntentFilter filter = new IntentFilter(BeaconService.ENTER_ACTION);
        filter.addAction(BeaconService.EXIT_ACTION);
        filter.addAction(BeaconService.RANGED_ACTION);
        // The receiver is registered on the application before the service exists, so no broadcast
        // from the first command or scan period is missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        // Only create() runs here. Each start command reaches the service through command(), which
        // calls onStartCommand directly.
        service = Robolectric.buildService(BeaconService.class).create().get();
    }

    /** An advertisement: the flags structure, then Apple's iBeacon manufacturer data. */
    public static byte[] iBeacon(String uuid, int major, int minor, int measuredPower) {
        // The record is 30 bytes: a 9-byte header copied as is, then 16 UUID bytes at indices 9 to
        // 24, major at 25 and 26, minor at 27 and 28, and measured power at 29.
        byte[] record = new byte[30];
        byte[] head = {2, 1, 6, 26, (byte) 0xFF, 0x4C, 0x00, 0x02, 0x15};
        System.arraycopy(head, 0, record, 0, head.length);
        String hex = uuid.replace("-", "");
        for (int i = 0; i < 16; i++) {
            // Hex digit pair i, at characters 2i and 2i+1, becomes byte 9 + i. The UUID therefore
            // needs exactly 32 hex digits once its dashes are removed, or substring throws.
            record[9 + i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // Major and minor are written high byte first, and only their low 16 bits are kept. For
        // example, major 258 becomes bytes 1 and 2.
        record[25] = (byte) (major >> 8);
        record[26] = (byte) major;
        record[27] = (byte) (minor >> 8);
        record[28] = (byte) minor;
        // The cast keeps the low 8 bits, so a negative power such as -59 is stored as its
        // two's-complement byte.
        record[29] = (byte) measuredPower;
        return record;
    }

    /** What the radio hears: a scan result handed to every callback scanning now. */
    public static void hear(BluetoothAdapter adapter, byte[] record, int rssi) {
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // Every result comes from the same device address with timestamp 0. The service can
        // therefore tell beacons apart only by UUID, major and minor.
        ScanResult result = new ScanResult(adapter.getRemoteDevice("C8:FD:19:00:00:01"),
                ScanRecord.parseFromBytes(record), rssi, 0L);
        // The callbacks are copied before iterating, so a callback that stops or starts scanning
        // inside onScanResult does not change the list being walked.
        for (ScanCallback callback : new ArrayList<>(shadowOf(scanner).getScanCallbacks())) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
        }
    }

    /** The end of a scan period: the service's pending alarm goes off. */
    public static void endScanPeriod(Context context) throws Exception {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // This needs an alarm to be pending. After the service has cancelled its alarm,
        // getNextScheduledAlarm gives nothing to fire.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        alarm.operation.send();
        // Firing the PendingIntent only queues work. Idling the main looper runs it, so the
        // resulting broadcasts are in heard before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every command uses flags 0 and start id 1, and the region travels as the EXTRA_REGION
     * parcelable extra.
     */
    private void command(String action, Region region) {
        service.onStartCommand(new Intent(app, BeaconService.class).setAction(action)
                .putExtra(BeaconService.EXTRA_REGION, region), 0, 1);
    }

    /**
     * Formats a ranging result as the region identifier followed by "major/minor rssi" for each
     * beacon, in the order item.beacons holds them.
     */
    private static String beacons(Intent ranged) {
        ParcelItem item = ranged.getParcelableExtra(BeaconService.EXTRA_RESULT);
        List<String> out = new ArrayList<>();
        for (Beacon beacon : item.beacons) {
            out.add(beacon.getMajor() + "/" + beacon.getMinor() + " " + beacon.getRssi());
        }
        return item.region.getIdentifier() + " " + out;
    }

    private List<String> actions() {
        List<String> out = new ArrayList<>();
        for (Intent intent : heard) {
            // Strips the shared action prefix, so "app.parcel.action.RANGED_BEACONS" reads
            // "RANGED_BEACONS".
            out.add(intent.getAction().substring("app.parcel.action.".length()));
        }
        return out;
    }

    private void later(long millis) {
        // Advances Robolectric's clock, which the service reads for the time of each reading.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    @Test
    public void monitoredRegionEntersAndExitsAndRangingReportsSmoothedBeacons() throws Exception {
        // The monitored region "hall" covers major 1 of UUID with any minor. The ranging region
        // "all" sets only the UUID.
        command(BeaconService.START_MONITORING, new Region("hall", UUID, 1, null));
        command(BeaconService.START_RANGING, new Region("all", UUID.toUpperCase(), null, null));
        // Monitoring and ranging share a single scan callback rather than one each.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());

        // beacon 1/1 heard three times (the last reading an outlier), beacon 2/5 once, another UUID's beacon too
        hear(adapter, iBeacon(UUID, 1, 1, -59), -60);
        later(500);
        hear(adapter, iBeacon(UUID, 1, 1, -59), -70);
        hear(adapter, iBeacon(UUID, 2, 5, -59), -75);
        // This advertisement is the strongest heard, but its UUID is outside both regions, and the
        // ranging result below leaves it out.
        hear(adapter, iBeacon("00000000-0000-0000-0000-000000000001", 1, 1, -59), -40);
        later(500);
        hear(adapter, iBeacon(UUID, 1, 1, -59), -100);
        endScanPeriod(app);

        // -100 is held to 120% of the running average (-70): (-70 * 500 + -84 * 500) / 1000 = -77
        assertEquals("[RANGED_BEACONS, ENTER_REGION]", actions().toString());
        // Beacon 2/5 has only one reading, so it is reported as heard, at -75. It is listed before
        // 1/1.
        assertEquals("all [2/5 -75, 1/1 -77]", beacons(heard.get(0)));

        // nothing heard for more than ten seconds: the beacons are forgotten, the region is left
        heard.clear();
        // 10001 ms is one millisecond past the ten-second limit since the last reading.
        later(10001);
        endScanPeriod(app);
        assertEquals("[RANGED_BEACONS, EXIT_REGION]", actions().toString());
        assertEquals("all []", beacons(heard.get(0)));

        // heard again: entered again, with a fresh filter
        heard.clear();
        // Minor 7 still falls in "hall" (major 1), so this single reading both re-enters the
        // region and is ranged unchanged at -66.
        hear(adapter, iBeacon(UUID, 1, 7, -59), -66);
        endScanPeriod(app);
        assertEquals("[RANGED_BEACONS, ENTER_REGION]", actions().toString());
        assertEquals("all [1/7 -66]", beacons(heard.get(0)));

        // the last region given up: no more scanning, the service ends
        command(BeaconService.STOP_MONITORING, new Region("hall", UUID, 1, null));
        // Giving up monitoring leaves the one scan running, because ranging of "all" is still
        // active.
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        // The stop uses another identifier and the lower-case UUID, yet the scan ends. The ranged
        // region is therefore matched without regard to either.
        command(BeaconService.STOP_RANGING, new Region("other name", UUID, null, null));
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private void bluetooth(int state) {
        // The state change reaches the service's receiver only after the main looper is idled.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bluetoothOffStopsScanningAndForgetsBeaconsUntilItComesOnAgain() throws Exception {
        // A region with no UUID, major or minor accepts any iBeacon.
        command(BeaconService.START_RANGING, new Region("all", null, null, null));
        hear(adapter, iBeacon(UUID, 1, 1, -59), -60);
        // an advertisement that holds no iBeacon is dropped
        hear(adapter, new byte[]{2, 1, 6, 5, (byte) 0xFF, 0x4C, 0x00, 0x10, 0x01}, -50);

        // TURNING_OFF is enough to stop the scan and cancel the scan-period alarm.
        bluetooth(BluetoothAdapter.STATE_TURNING_OFF);
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertTrue(shadowOf(alarms).getScheduledAlarms().isEmpty());
        // The adapter is marked disabled before the STATE_OFF broadcast, so the shadow's state
        // matches what the broadcast announces.
        shadowOf(adapter).setEnabled(false);
        bluetooth(BluetoothAdapter.STATE_OFF);

        shadowOf(adapter).setEnabled(true);
        // Scanning resumes on STATE_ON without a new command, because the ranging region is still
        // held.
        bluetooth(BluetoothAdapter.STATE_ON);
        assertEquals(1, shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().size());
        hear(adapter, iBeacon(UUID, 3, 3, -59), -70);
        endScanPeriod(app);
        // Only RANGED_BEACONS is sent, because no monitored region exists to enter.
        assertEquals("[RANGED_BEACONS]", actions().toString());
        // Beacon 1/1, heard before the switch-off, is gone: only the beacon heard since is
        // reported.
        assertEquals("all [3/3 -70]", beacons(heard.get(0)));
        // The service keeps running through the outage, because a ranging region is still active.
        assertFalse(shadowOf(service).isStoppedBySelf());
    }
}
