// Part of the AMap search stand-in (not an SDK class): the places the stand-in map server knows,
// read once from amap-pois.csv on the classpath (stubs/resources). PoiSearch, GeocodeSearch and the
// AMapLocationClient stand-in answer from it.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiTable {
    public static final String RESOURCE = "/amap-pois.csv";

    private static List<Entry> entries;

    private PoiTable() {
    }

    /** One row of the data file. */
    public static final class Entry {
        public final String id;
        public final String name;
        /** AMap's type description, "big;middle;small", e.g. 汽车服务;加油站;中国石化. */
        public final String type;
        public final String typeCode;
        public final double latitude;
        public final double longitude;
        public final String address;
        public final String province;
        public final String city;
        public final String cityCode;
        public final String adCode;
        public final String district;

        Entry(String[] f) {
            id = f[0];
            name = f[1];
            type = f[2];
            typeCode = f[3];
            latitude = Double.parseDouble(f[4]);
            longitude = Double.parseDouble(f[5]);
            address = f[6];
            province = f[7];
            city = f[8];
            cityCode = f[9];
            adCode = f[10];
            district = f[11];
        }

        /** Great-circle metres from the given point. */
        public float distanceTo(double lat, double lng) {
            return AMapUtils.calculateLineDistance(new LatLng(lat, lng), new LatLng(latitude, longitude));
        }

        /**
         * Province, city, district and street address, the way AMap formats an address; a
         * municipality's city is not repeated after its province.
         */
        public String formatAddress() {
            StringBuilder sb = new StringBuilder(province);
            if (!city.equals(province)) {
                sb.append(city);
            }
            return sb.append(district).append(address).toString();
        }

        /** The name of the city or its city code or area code, with or without the trailing 市. */
        public boolean inCity(String c) {
            return city.equals(c) || city.equals(c + "市") || cityCode.equals(c) || adCode.equals(c);
        }

        /** Whether one of the '|'-separated words is in the name, address or type. */
        public boolean matchesKeyword(String keyword) {
            for (String word : keyword.split("\\|")) {
                word = word.trim();
                if (!word.isEmpty() && (name.contains(word) || address.contains(word) || type.contains(word))) {
                    return true;
                }
            }
            return false;
        }

        /** Whether one of the '|'-separated categories names a level of the type or its type code. */
        public boolean matchesCategory(String category) {
            List<String> levels = new ArrayList<String>();
            Collections.addAll(levels, type.split(";"));
            for (String c : category.split("\\|")) {
                c = c.trim();
                if (!c.isEmpty() && (levels.contains(c) || typeCode.equals(c))) {
                    return true;
                }
            }
            return false;
        }
    }

    public static synchronized List<Entry> all() {
        if (entries == null) {
            entries = load();
        }
        return entries;
    }

    /** The entry nearest to the point, or null when the table is empty. */
    public static Entry nearest(double lat, double lng) {
        Entry best = null;
        float bestDistance = Float.MAX_VALUE;
        for (Entry e : all()) {
            float d = e.distanceTo(lat, lng);
            if (d < bestDistance) {
                bestDistance = d;
                best = e;
            }
        }
        return best;
    }

    private static List<Entry> load() {
        List<Entry> list = new ArrayList<Entry>();
        InputStream in = PoiTable.class.getResourceAsStream(RESOURCE);
        if (in == null) {
            return list;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                list.add(new Entry(line.split(",", -1)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + RESOURCE, e);
        }
        return Collections.unmodifiableList(list);
    }
}
