/*
 * Mutable bean for buying a monthly card. It holds a price, a month count and three string ids for
 * the lot, the partition and the user. The numeric fields are primitives, so they are never null.
 * An unset price reads 0.0 and an unset count reads 0.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

public class PayMonthCardRequest  implements Serializable {

    /*double	monthCardPrice	购买月卡
    int	monthCount	月数
    String	parkingId	停车场id
    String	plaId	分区id
    String	userId	用户id*/

    private double monthCardPrice;
    /**
     * Stored as given, with no lower bound, so zero or negative counts are accepted.
     */
    private int monthCount;
    private String parkingId, plaId, userId;

    public double getMonthCardPrice() {
        return monthCardPrice;
    }

    public int getMonthCount() {
        return monthCount;
    }

    public String getParkingId() {
        return parkingId;
    }

    public String getPlaId() {
        return plaId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The price is kept exactly as passed. The bean does no rounding and does not multiply it by
     * monthCount.
     */
    public void setMonthCardPrice(double monthCardPrice) {
        this.monthCardPrice = monthCardPrice;
    }

    public void setMonthCount(int monthCount) {
        this.monthCount = monthCount;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPlaId(String plaId) {
        this.plaId = plaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
