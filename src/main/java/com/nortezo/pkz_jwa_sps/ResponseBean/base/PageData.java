/*
 * Carries the paging counters total, limit and offset, plus an optional lot and space. It has only
 * getters, so the ints read 0 and the objects null until something writes the fields.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean.base;

import com.nortezo.pkz_jwa_sps.ResponseBean.Parking;
import com.nortezo.pkz_jwa_sps.ResponseBean.ParkingSpace;

public class PageData {
    private int total;
    private int limit;
    private Parking parking;
    private ParkingSpace space;
    private int offset;

    public int getLimit() {
        return limit;
    }

    public int getOffset() {
        return offset;
    }

    public Parking getParking() {
        return parking;
    }

    public ParkingSpace getSpace() {
        return space;
    }

    public int getTotal() {
        return total;
    }
}
