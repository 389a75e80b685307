/*
 * Mutable bean for updating a user's own parking listing. It follows the eight-key JSON sample
 * above the class. All values are strings that start as null and are stored exactly as set.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

import java.io.Serializable;

//{
//	"beginDate": "string",
//	"enabledFlag": "string",
//	"endDate": "string",
//	"id": "string",
//	"parkingId": "string",
//	"rentalPeriod": "string",
//	"spaceId": "string",
//	"userId": "string"
//}
public class UpdateOwnParkingRequest implements Serializable {

    /**
     * The begin and end dates are independent strings. Nothing ensures that beginDate comes before
     * endDate or that either one parses.
     */
    private String beginDate, enabledFlag,endDate,id, parkingId, rentalPeriod, spaceId, userId;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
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
     * Setting beginDate alone leaves endDate unchanged, so a partly filled update keeps its other
     * fields null.
     */
    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * Stored verbatim. The meaning of each flag value lies with whoever reads the request.
     */
    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    /**
     * The rental period is set here as free text, with no link to beginDate or endDate.
     */
    public void setRentalPeriod(String rentalPeriod) {
        this.rentalPeriod = rentalPeriod;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
