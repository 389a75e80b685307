package d.f.a.a;

/**
 * A beacon heard in the last scan cycle: identity, smoothed RSSI and the distance worked out from
 * it (metres, -1 when unknown).
 */
public class b_2 {
    private final String uuid;
    private final int major;
    private final int minor;
    private final int rssi;
    private final double accuracy;

    public b_2(String uuid, int major, int minor, int rssi, double accuracy) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.rssi = rssi;
        this.accuracy = accuracy;
    }

    public String a() {
        return uuid;
    }

    public int b() {
        return major;
    }

    public int c() {
        return minor;
    }

    public int d() {
        return rssi;
    }

    public double e() {
        return accuracy;
    }

    @Override
    public String toString() {
        return "Beacon{" + uuid + ", major=" + major + ", minor=" + minor + ", rssi=" + rssi
                + ", accuracy=" + accuracy + '}';
    }
}
