/*
 * Mutable bean for cancelling a booking, matching the three-key JSON sample above the class. It
 * holds the booking id, a reservation state string and the space id, each null until set.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

/*"id":"string",
  "reservatState":"string",
  "spaceId":"string"*/
public class CancelBookRequest implements Serializable {
    /**
     * The id and spaceId fields are separate values. Setting one never fills the other.
     */
    private String id, reservatState, spaceId;

    public String getId() {
        return id;
    }

    public String getReservatState() {
        return reservatState;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReservatState(String reservatState) {
        this.reservatState = reservatState;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }
}
