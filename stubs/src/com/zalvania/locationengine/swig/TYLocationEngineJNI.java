// Stands in for the native library TYLocationEngineJNI (libTYLocationEngine.so, the indoor SDK's
// beacon positioning engine, a SWIG binding) which can't be had: a Java replacement under the same
// class and symbol names (misspellings kept as the wrappers call them). Handles are keys of an
// object table. The engine really triangulates a position (x, y in the map's Web-Mercator metres,
// floor) from the known beacons and the scanned RSSI/distances, by the algorithm it was created
// with (IPXTriangulationType index).
package com.zalvania.locationengine.swig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TYLocationEngineJNI {

  /**
   * Path loss exponent and one-metre RSSI used when a scan carries no distance.
   */
  static final double PATH_LOSS_EXPONENT = 2.0;
  static final int DEFAULT_MEASURED_POWER = -59;
  /**
   * The hybrid algorithms take the nearest beacon's own position when it is this close (metres).
   */
  static final double HYBRID_IMMEDIATE_METRES = 1.0;
  /**
   * Beacons taken by the triangulating and weighting algorithms: the nearest ones.
   */
  static final int MAX_BEACONS = 3;

  private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
  private static final AtomicLong nextHandle = new AtomicLong(1);

  private static final Point INVALID = new Point(-1.0e7, -1.0e7, -100);
  private static final long INVALID_HANDLE = put(INVALID);

  static class Point {
    final double x;
    final double y;
    final int floor;

    Point(double x, double y, int floor) {
      this.x = x;
      this.y = y;
      this.floor = floor;
    }

    boolean same(Point other) {
      return other != null && x == other.x && y == other.y && floor == other.floor;
    }
  }

  static class BeaconData {
    final String uuid;
    final int major;
    final int minor;

    BeaconData(String uuid, int major, int minor) {
      this.uuid = uuid;
      this.major = major;
      this.minor = minor;
    }

    String key() {
      return (uuid == null ? "" : uuid.replace("-", "").toLowerCase()) + ":" + major + ":" + minor;
    }
  }

  static class PublicBeacon extends BeaconData {
    final Point location;

    PublicBeacon(String uuid, int major, int minor, Point location) {
      super(uuid, major, minor);
      this.location = location;
    }
  }

  static class ScannedBeacon extends BeaconData {
    final int rssi;
    final double distance;
    final int proximity;

    ScannedBeacon(String uuid, int major, int minor, int rssi, double distance, int proximity) {
      super(uuid, major, minor);
      this.rssi = rssi;
      this.distance = distance;
      this.proximity = proximity;
    }

    /**
     * The scan's distance, or one from its RSSI by the log-distance model.
     */
    double metres() {
      if (distance > 0) {
        return distance;
      }
      if (rssi == 0) {
        return -1;
      }
      return Math.pow(10.0, (DEFAULT_MEASURED_POWER - rssi) / (10.0 * PATH_LOSS_EXPONENT));
    }
  }

  /**
   * A known beacon heard in the last scan, with its distance in map units.
   */
  static class Fix {
    final PublicBeacon beacon;
    final double distance;

    Fix(PublicBeacon beacon, double distance) {
      this.beacon = beacon;
      this.distance = distance;
    }
  }

  static class Engine {
    final IPXTriangulationType algorithm;
    final Map<String, PublicBeacon> beacons = new LinkedHashMap<>();
    String mapDataPath;
    Point location = INVALID;
    boolean beaconDataRight;

    Engine(IPXTriangulationType algorithm) {
      this.algorithm = algorithm;
    }

    void initialize(List<PublicBeacon> known, String path) {
      beacons.clear();
      for (PublicBeacon beacon : known) {
        if (beacon.location != null) {
          beacons.put(beacon.key(), beacon);
        }
      }
      mapDataPath = path;
      reset();
    }

    void reset() {
      location = INVALID;
      beaconDataRight = false;
    }

    /**
     * Keeps the last position when no known beacon is heard; isBeaconDataRight then says false.
     */
    void process(List<ScannedBeacon> scans) {
      List<Fix> fixes = new ArrayList<>();
      for (ScannedBeacon scan : scans) {
        PublicBeacon known = beacons.get(scan.key());
        double metres = scan.metres();
        if (known != null && metres > 0) {
          fixes.add(new Fix(known, metres * mercatorScale(known.location.y)));
        }
      }
      beaconDataRight = !fixes.isEmpty();
      if (fixes.isEmpty()) {
        return;
      }

      // The floor: the one whose heard beacons sum the largest 1/d.
      Map<Integer, Double> floorWeights = new HashMap<>();
      for (Fix fix : fixes) {
        Double w = floorWeights.get(fix.beacon.location.floor);
        floorWeights.put(fix.beacon.location.floor, (w == null ? 0 : w) + 1.0 / fix.distance);
      }
      int floor = fixes.get(0).beacon.location.floor;
      double best = -1;
      for (Map.Entry<Integer, Double> entry : floorWeights.entrySet()) {
        if (entry.getValue() > best) {
          best = entry.getValue();
          floor = entry.getKey();
        }
      }
      List<Fix> onFloor = new ArrayList<>();
      for (Fix fix : fixes) {
        if (fix.beacon.location.floor == floor) {
          onFloor.add(fix);
        }
      }
      Collections.sort(onFloor, new Comparator<Fix>() {
        @Override
        public int compare(Fix a, Fix b) {
          return Double.compare(a.distance, b.distance);
        }
      });
      if (onFloor.size() > MAX_BEACONS) {
        onFloor = new ArrayList<>(onFloor.subList(0, MAX_BEACONS));
      }

      double[] xy;
      Fix nearest = onFloor.get(0);
      boolean immediate = nearest.distance
          <= HYBRID_IMMEDIATE_METRES * mercatorScale(nearest.beacon.location.y);
      switch (algorithm) {
        case IPXSingle:
          xy = single(onFloor);
          break;
        case IPXTripple:
          xy = trilaterate(onFloor);
          break;
        case IPXHybridSingle:
          xy = immediate ? single(onFloor) : weighted(onFloor, 1);
          break;
        case IPXHybridTripple:
          xy = immediate ? single(onFloor) : trilaterate(onFloor);
          break;
        case IPXLinearWeighting:
          xy = weighted(onFloor, 1);
          break;
        case IPXQuadraticWeighting:
        default:
          xy = weighted(onFloor, 2);
          break;
      }
      location = new Point(xy[0], xy[1], floor);
    }
  }

  /**
   * Web-Mercator metres per ground metre at the given Mercator y: 1 / cos(latitude).
   */
  static double mercatorScale(double y) {
    double latitude = 2 * Math.atan(Math.exp(y / 6378137.0)) - Math.PI / 2;
    return 1.0 / Math.cos(latitude);
  }

  static double[] single(List<Fix> fixes) {
    Point p = fixes.get(0).beacon.location;
    return new double[]{p.x, p.y};
  }

  /**
   * Weighted centroid, weights 1/d^power.
   */
  static double[] weighted(List<Fix> fixes, int power) {
    double sx = 0;
    double sy = 0;
    double sw = 0;
    for (Fix fix : fixes) {
      double w = 1.0 / Math.pow(Math.max(fix.distance, 1e-3), power);
      sx += w * fix.beacon.location.x;
      sy += w * fix.beacon.location.y;
      sw += w;
    }
    return new double[]{sx / sw, sy / sw};
  }

  /**
   * Least squares over the circle equations, each minus the last one; fewer than three beacons,
   * or beacons in a line, give the 1/d^2 weighted centroid instead.
   */
  static double[] trilaterate(List<Fix> fixes) {
    int n = fixes.size();
    if (n < 3) {
      return weighted(fixes, 2);
    }
    Point last = fixes.get(n - 1).beacon.location;
    double dn = fixes.get(n - 1).distance;
    double a11 = 0;
    double a12 = 0;
    double a22 = 0;
    double b1 = 0;
    double b2 = 0;
    for (int i = 0; i < n - 1; i++) {
      Point p = fixes.get(i).beacon.location;
      double di = fixes.get(i).distance;
      double ax = 2 * (last.x - p.x);
      double ay = 2 * (last.y - p.y);
      double b = di * di - dn * dn - p.x * p.x + last.x * last.x - p.y * p.y + last.y * last.y;
      a11 += ax * ax;
      a12 += ax * ay;
      a22 += ay * ay;
      b1 += ax * b;
      b2 += ay * b;
    }
    double det = a11 * a22 - a12 * a12;
    if (Math.abs(det) < 1e-9 * Math.max(1.0, a11 * a22)) {
      return weighted(fixes, 2);
    }
    return new double[]{(a22 * b1 - a12 * b2) / det, (a11 * b2 - a12 * b1) / det};
  }

  private static long put(Object object) {
    long handle = nextHandle.getAndIncrement();
    objects.put(handle, object);
    return handle;
  }

  @SuppressWarnings("unchecked")
  private static <T> T get(long handle) {
    return (T) objects.get(handle);
  }

  // --- IPXPoint

  public static long new_IPXPoint__SWIG_2(double xm, double ym, int floor) {
    return put(new Point(xm, ym, floor));
  }

  public static void delete_IPXPoint(long handle) {
    if (handle != INVALID_HANDLE) {
      objects.remove(handle);
    }
  }

  public static boolean IPXPoint_equal_point(long handle, IPXPoint self, long otherHandle, IPXPoint other) {
    Point p = get(handle);
    return p != null && p.same(TYLocationEngineJNI.<Point>get(otherHandle));
  }

  public static int IPXPoint_getFloor(long handle, IPXPoint self) {
    return TYLocationEngineJNI.<Point>get(handle).floor;
  }

  public static double IPXPoint_getX(long handle, IPXPoint self) {
    return TYLocationEngineJNI.<Point>get(handle).x;
  }

  public static double IPXPoint_getY(long handle, IPXPoint self) {
    return TYLocationEngineJNI.<Point>get(handle).y;
  }

  public static long INVALID_POINT_get() {
    return INVALID_HANDLE;
  }

  // --- IPXProximity

  public static int IPXProximityUnknwon_get() {
    return 0;
  }

  // --- IPXBeacon and its two kinds (one object: the upcast handle is the same handle)

  public static void delete_IPXBeacon(long handle) {
    objects.remove(handle);
  }

  public static int IPXBeacon_getMajor(long handle, IPXBeacon self) {
    return TYLocationEngineJNI.<BeaconData>get(handle).major;
  }

  public static int IPXBeacon_getMinor(long handle, IPXBeacon self) {
    return TYLocationEngineJNI.<BeaconData>get(handle).minor;
  }

  public static String IPXBeacon_getUuid(long handle, IPXBeacon self) {
    return TYLocationEngineJNI.<BeaconData>get(handle).uuid;
  }

  public static long IPXPublicBeacon_SWIGUpcast(long handle) {
    return handle;
  }

  public static long new_IPXPublicBeacon__SWIG_0() {
    return put(new PublicBeacon("", 0, 0, null));
  }

  public static long new_IPXPublicBeacon__SWIG_1(String uuid, int major, int minor, long locationHandle, IPXPoint location) {
    Point p = get(locationHandle);
    // The beacon keeps its own copy of the location.
    return put(new PublicBeacon(uuid, major, minor, p == null ? null : new Point(p.x, p.y, p.floor)));
  }

  public static void delete_IPXPublicBeacon(long handle) {
    objects.remove(handle);
  }

  /**
   * A new point, owned by the caller's wrapper.
   */
  public static long IPXPublicBeacon_getLocation(long handle, IPXPublicBeacon self) {
    Point p = TYLocationEngineJNI.<PublicBeacon>get(handle).location;
    if (p == null) {
      p = INVALID;
    }
    return put(new Point(p.x, p.y, p.floor));
  }

  public static long IPXScannedBeacon_SWIGUpcast(long handle) {
    return handle;
  }

  public static long new_IPXScannedBeacon(String uuid, int major, int minor, int rssi, double distance, int proximity) {
    return put(new ScannedBeacon(uuid, major, minor, rssi, distance, proximity));
  }

  public static void delete_IPXScannedBeacon(long handle) {
    objects.remove(handle);
  }

  // --- vectors: public beacons by value, scanned beacons by pointer

  public static long new_VectorOfPublicBeacon__SWIG_0() {
    return put(new ArrayList<PublicBeacon>());
  }

  public static void VectorOfPublicBeacon_add(long handle, VectorOfPublicBeacon self, long itemHandle, IPXPublicBeacon item) {
    PublicBeacon b = get(itemHandle);
    List<PublicBeacon> list = get(handle);
    list.add(new PublicBeacon(b.uuid, b.major, b.minor, b.location));
  }

  public static void delete_VectorOfPublicBeacon(long handle) {
    objects.remove(handle);
  }

  public static long new_VectorOfScannedBeaconPointer__SWIG_0() {
    return put(new ArrayList<ScannedBeacon>());
  }

  public static void VectorOfScannedBeaconPointer_add(long handle, VectorOfScannedBeaconPointer self, long itemHandle, IPXScannedBeacon item) {
    List<ScannedBeacon> list = get(handle);
    list.add(TYLocationEngineJNI.<ScannedBeacon>get(itemHandle));
  }

  public static void delete_VectorOfScannedBeaconPointer(long handle) {
    objects.remove(handle);
  }

  // --- the engine

  public static long CreateIPXStepBaseTriangulationEngine(int algorithm) {
    return put(new Engine(IPXTriangulationType.values()[algorithm]));
  }

  public static void delete_ILocationEngine(long handle) {
    objects.remove(handle);
  }

  public static void ILocationEngine_Initilize(long handle, LocationEngine self, long beaconsHandle, VectorOfPublicBeacon beacons, String mapDataPath) {
    List<PublicBeacon> list = get(beaconsHandle);
    TYLocationEngineJNI.<Engine>get(handle).initialize(list == null ? new ArrayList<PublicBeacon>() : list, mapDataPath);
  }

  public static void ILocationEngine_processBeacons(long handle, LocationEngine self, long scansHandle, VectorOfScannedBeaconPointer scans) {
    List<ScannedBeacon> list = get(scansHandle);
    TYLocationEngineJNI.<Engine>get(handle).process(list == null ? new ArrayList<ScannedBeacon>() : list);
  }

  /**
   * A new point, owned by the caller's wrapper: the last position, or a copy of INVALID_POINT.
   */
  public static long ILocationEngine_getImmediateLocation(long handle, LocationEngine self) {
    Point p = TYLocationEngineJNI.<Engine>get(handle).location;
    return put(new Point(p.x, p.y, p.floor));
  }

  public static boolean ILocationEngine_isBeaconDataRight(long handle, LocationEngine self) {
    return TYLocationEngineJNI.<Engine>get(handle).beaconDataRight;
  }

  public static void ILocationEngine_reset(long handle, LocationEngine self) {
    TYLocationEngineJNI.<Engine>get(handle).reset();
  }
}
