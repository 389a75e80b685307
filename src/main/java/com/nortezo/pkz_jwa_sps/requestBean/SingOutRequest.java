/*
 * Mutable bean recording a cancellation or sign-out on a space. It holds the cancel time, the lot
 * id, the space id and the user id, all strings that are null until set.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

public class SingOutRequest implements Serializable {
    /*{
    "cancelTime": "string",
    "parkingId": "string",
    "spaceId": "string",
    "userId": "string"
    }*/

    private String cancelTime, parkingId, spaceId, userId;

    public String getCancelTime() {
        return cancelTime;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The time is passed through as text, so its format depends entirely on the caller.
     */
    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
