/*
 * Carries one space number, which can only be set, never read back, through this class.
 */
package com.nortezo.pkz_jwa_sps.requestBean;

public class ParkingInfoRequest {
    /*"spaceNumber": "string"
     */
    private String spaceNumber;

    public void setSpaceNumber(String spaceNumber) {
        this.spaceNumber = spaceNumber;
    }
}
