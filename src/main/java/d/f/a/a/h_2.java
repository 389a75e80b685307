package d.f.a.a;

import d.f.d.c_2;

/**
 * A positioning beacon of the building (from its beacon database): identity and where it hangs.
 */
public class h_2 {
    private final String uuid;
    private final int major;
    private final int minor;
    private final c_2 location;

    public h_2(String uuid, int major, int minor, c_2 location) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
        this.location = location;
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

    /**
     * Where the beacon is: floor and Mercator x/y.
     */
    public c_2 e() {
        return location;
    }

    @Override
    public String toString() {
        return "LocationBeacon{" + uuid + ", major=" + major + ", minor=" + minor + ", " + location + '}';
    }
}
