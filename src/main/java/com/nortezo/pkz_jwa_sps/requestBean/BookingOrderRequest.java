/*
 * Mutable bean for a booking order. It names the user, the parking lot, the partition and the
 * space, plus a start time. All five fields are strings, stored and returned unchanged, and they
 * start as null.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

public class BookingOrderRequest implements Serializable {
  /*  String	beginDate	开始时间
    String	userId	用户Id
    String	plaId	分区id
    String	parkingId	停车场id
    String	spaceId	车位id*/

    private String beginDate, parkingId, plaId, spaceId, userId;

    /**
     * The start time is stored as text with no parsing. A malformed date is therefore only caught
     * by whoever consumes the request.
     */
    public String getBeginDate() {
        return beginDate;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getPlaId() {
        return plaId;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
