/*
 * Pairs an Area with a ParkingSpace. Both have getters only, so no method here assigns them.
 */
package com.nortezo.pkz_jwa_sps.ResponseBean;

import java.io.Serializable;

public class ParkingInfo implements Serializable {

    private Area parkingArea;
    private ParkingSpace parkingSpace;

    public Area getParkingArea() {
        return parkingArea;
    }

    public ParkingSpace getParkingSpace() {
        return parkingSpace;
    }
}
