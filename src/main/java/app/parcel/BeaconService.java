package app.parcel;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Scans for iBeacons in cycles. Clients send commands with startService: START_RANGING and
 * STOP_RANGING, START_MONITORING and STOP_MONITORING (extra EXTRA_REGION), SET_SCAN_PERIOD (extra
 * EXTRA_SCAN_PERIOD). After each scan period every ranged region gets a RANGED_ACTION broadcast
 * holding a ParcelItem with the beacons seen, their RSSI smoothed; a monitored region raises
 * ENTER_ACTION when one of its beacons is first heard and EXIT_ACTION when none has been heard for
 * EXPIRATION_MILLIS. The broadcasts stay inside the app.
 */
public class BeaconService extends Service {

  static final String TAG = "BeaconService";

  public static final String ENTER_ACTION = "app.parcel.action.ENTER_REGION";
  public static final String EXIT_ACTION = "app.parcel.action.EXIT_REGION";
  public static final String RANGED_ACTION = "app.parcel.action.RANGED_BEACONS";
  public static final String EXTRA_RESULT = "result";

  public static final String START_RANGING = "app.parcel.action.START_RANGING";
  public static final String STOP_RANGING = "app.parcel.action.STOP_RANGING";
  public static final String START_MONITORING = "app.parcel.action.START_MONITORING";
  public static final String STOP_MONITORING = "app.parcel.action.STOP_MONITORING";
  public static final String SET_SCAN_PERIOD = "app.parcel.action.SET_SCAN_PERIOD";
  public static final String EXTRA_REGION = "region";
  public static final String EXTRA_SCAN_PERIOD = "scanPeriod";

  /**
   * Alarms: the end of a scan period (StateReceiver) and the end of a wait (BluetoothStateReceiver).
   */
  static final String AFTER_SCAN_ACTION = "app.parcel.action.AFTER_SCAN";
  static final String SCAN_START_ACTION = "app.parcel.action.SCAN_START";

  /**
   * A beacon not heard for this long is forgotten, with its filter.
   */
  static final long EXPIRATION_MILLIS = 10000L;

  final Map<Beacon, SmoothingFilter> rssiFilters = new ConcurrentHashMap<>();
  final Map<Beacon, Long> lastSeen = new ConcurrentHashMap<>();
  final Map<Region, Region.RegionState> monitoredRegions = new ConcurrentHashMap<>();
  final Set<Region> rangedRegions = new CopyOnWriteArraySet<>();
  Handler handler;

  /**
   * Ends a scan period: reports the ranged and monitored regions, then goes on with the next
   * period (or the wait before it).
   */
  final Runnable scanResumeTask = new Runnable() {
    @Override
    public void run() {
      afterScanCycle();
    }
  };

  /**
   * Default: scan one second, no wait.
   */
  ScanPeriodData scanPeriod = new ScanPeriodData(1000L, 0L);

  private BluetoothAdapter adapter;
  private BeaconScanCallback scanCallback;
  private boolean scanning;
  private AlarmManager alarmManager;
  private PendingIntent afterScanIntent;
  private PendingIntent scanStartIntent;
  private ScanController bluetoothReceiver;
  private StateReceiver afterScanReceiver;
  private BluetoothStateReceiver scanStartReceiver;

  @Override
  public void onCreate() {
    super.onCreate();
    handler = new Handler(Looper.getMainLooper());
    BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
    adapter = manager != null ? manager.getAdapter() : null;
    scanCallback = new BeaconScanCallback(this);
    alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
    int flags = PendingIntent.FLAG_UPDATE_CURRENT;
    if (Build.VERSION.SDK_INT >= 23) {
      flags |= PendingIntent.FLAG_IMMUTABLE;
    }
    afterScanIntent = PendingIntent.getBroadcast(this, 0,
        new Intent(AFTER_SCAN_ACTION).setPackage(getPackageName()), flags);
    scanStartIntent = PendingIntent.getBroadcast(this, 1,
        new Intent(SCAN_START_ACTION).setPackage(getPackageName()), flags);

    bluetoothReceiver = new ScanController(this);
    afterScanReceiver = new StateReceiver(this);
    scanStartReceiver = new BluetoothStateReceiver(this);
    register(bluetoothReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    register(afterScanReceiver, new IntentFilter(AFTER_SCAN_ACTION));
    register(scanStartReceiver, new IntentFilter(SCAN_START_ACTION));
  }

  /**
   * Not exported: only the system and this app reach these receivers.
   */
  private void register(BroadcastReceiver receiver, IntentFilter filter) {
    if (Build.VERSION.SDK_INT >= 33) {
      registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, filter);
    }
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (intent != null && intent.getAction() != null) {
      String action = intent.getAction();
      if (SET_SCAN_PERIOD.equals(action)) {
        ScanPeriodData period = intent.getParcelableExtra(EXTRA_SCAN_PERIOD);
        if (period != null) {
          scanPeriod = period;
        }
      } else {
        Region region = intent.getParcelableExtra(EXTRA_REGION);
        if (region != null) {
          if (START_RANGING.equals(action)) {
            rangedRegions.add(region);
          } else if (STOP_RANGING.equals(action)) {
            rangedRegions.remove(region);
          } else if (START_MONITORING.equals(action)) {
            if (!monitoredRegions.containsKey(region)) {
              monitoredRegions.put(region, Region.RegionState.OUTSIDE);
            }
          } else if (STOP_MONITORING.equals(action)) {
            monitoredRegions.remove(region);
          }
        }
      }
      // With no region left there is nothing to do: the service ends.
      if (monitoredRegions.isEmpty() && rangedRegions.isEmpty()) {
        stopScanning();
        stopScanTimer();
        stopSelf();
      } else if (!scanning) {
        startScanning();
      }
    }
    return START_NOT_STICKY;
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onDestroy() {
    stopScanning();
    stopScanTimer();
    handler.removeCallbacksAndMessages(null);
    unregisterReceiver(bluetoothReceiver);
    unregisterReceiver(afterScanReceiver);
    unregisterReceiver(scanStartReceiver);
    super.onDestroy();
  }

  /**
   * Sends one of the region broadcasts to this app's receivers.
   */
  void sendBroadcast(String action) {
    sendBroadcast(new Intent(action).setPackage(getPackageName()));
  }

  /**
   * Starts a scan period. With Bluetooth off nothing starts: ScanController resumes when it comes
   * on.
   */
  void startScanning() {
    if (adapter == null || !adapter.isEnabled()) {
      Log.i(TAG, "Bluetooth is off: not scanning");
      return;
    }
    BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
    if (scanner == null) {
      return;
    }
    if (!scanning) {
      ScanSettings settings = new ScanSettings.Builder()
          .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
          .build();
      scanner.startScan(null, settings, scanCallback);
      scanning = true;
    }
    setAlarm(afterScanIntent, scanPeriod.scanPeriodMillis);
  }

  void stopScanning() {
    if (!scanning) {
      return;
    }
    scanning = false;
    if (adapter != null && adapter.isEnabled()) {
      BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
      if (scanner != null) {
        scanner.stopScan(scanCallback);
      }
    }
  }

  void stopScanTimer() {
    alarmManager.cancel(afterScanIntent);
    alarmManager.cancel(scanStartIntent);
  }

  private void setAlarm(PendingIntent operation, long delayMillis) {
    alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
        SystemClock.elapsedRealtime() + delayMillis, operation);
  }

  void afterScanCycle() {
    long now = System.currentTimeMillis();
    removeExpired(now);

    for (Region region : rangedRegions) {
      ArrayList<Beacon> beacons = new ArrayList<>();
      for (Beacon beacon : lastSeen.keySet()) {
        if (matches(region, beacon)) {
          beacons.add(smoothed(beacon));
        }
      }
      // Strongest (nearest) first.
      Collections.sort(beacons, new Comparator<Beacon>() {
        @Override
        public int compare(Beacon a, Beacon b) {
          return b.getRssi() - a.getRssi();
        }
      });
      sendBroadcast(new Intent(RANGED_ACTION).setPackage(getPackageName())
          .putExtra(EXTRA_RESULT, new ParcelItem(region, beacons)));
    }

    for (Map.Entry<Region, Region.RegionState> entry : monitoredRegions.entrySet()) {
      boolean inside = false;
      for (Beacon beacon : lastSeen.keySet()) {
        if (matches(entry.getKey(), beacon)) {
          inside = true;
          break;
        }
      }
      if (inside && entry.getValue() != Region.RegionState.INSIDE) {
        entry.setValue(Region.RegionState.INSIDE);
        handler.post(new EnterBroadcastTask(this));
      } else if (!inside && entry.getValue() == Region.RegionState.INSIDE) {
        entry.setValue(Region.RegionState.OUTSIDE);
        handler.post(new ExitBroadcastTask(this));
      }
    }

    if (monitoredRegions.isEmpty() && rangedRegions.isEmpty()) {
      stopScanning();
      return;
    }
    if (scanPeriod.waitTimeMillis > 0) {
      stopScanning();
      setAlarm(scanStartIntent, scanPeriod.waitTimeMillis);
    } else {
      setAlarm(afterScanIntent, scanPeriod.scanPeriodMillis);
    }
  }

  private void removeExpired(long now) {
    Iterator<Map.Entry<Beacon, Long>> it = lastSeen.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<Beacon, Long> entry = it.next();
      if (now - entry.getValue() > EXPIRATION_MILLIS) {
        rssiFilters.remove(entry.getKey());
        it.remove();
      }
    }
  }

  /**
   * The beacon with its RSSI smoothed: the filter's average, or the first reading while the
   * filter has only that one.
   */
  private Beacon smoothed(Beacon beacon) {
    SmoothingFilter filter = rssiFilters.get(beacon);
    int rssi = beacon.getRssi();
    if (filter != null && filter.getAverage() != 0d) {
      rssi = (int) Math.round(filter.getAverage());
    }
    return new Beacon(beacon.getProximityUuid(), beacon.getName(), beacon.getMacAddress(),
        beacon.getMajor(), beacon.getMinor(), beacon.getMeasuredPower(), rssi);
  }

  /**
   * A null UUID, major or minor in the region matches any value.
   */
  static boolean matches(Region region, Beacon beacon) {
    if (region.getProximityUuid() != null
        && !region.getProximityUuid().equals(beacon.getProximityUuid())) {
      return false;
    }
    if (region.getMajor() != null && region.getMajor() != beacon.getMajor()) {
      return false;
    }
    if (region.getMinor() != null && region.getMinor() != beacon.getMinor()) {
      return false;
    }
    return true;
  }
}
